package com.game.basketball.model;

import android.util.FloatMath;

import com.game.basketball.Constants;
import com.game.basketball.view.BallLayer;
import com.game.utils.model.Drawable3d;
import com.game.utils.perspective.Point3d;
import com.game.utils.perspective.Vector3d;

/**
 * Rim as a horizontal circle of radius _radiusD at height _y; it detects ball contact, reflects
 * the ball's velocity and reports shots through the layer.
 */
public class Basketry extends Drawable3d implements IObject3d {

   protected double _radiusD;

   protected double zgap = 0;

   private BallLayer _balllayer;

   private Point3d _ballProj;

   private Vector3d _acc;

   private Point3d _basketryCenter;

   private Point3d _ballCenter;

   private Vector3d _projection;

   private Vector3d _ballSpeed;

   private Vector3d _gravitySpeed;

   private Vector3d _rebounceSpeed;

   private Point3d _focus;

   private boolean _ditry;

   private Vector3d _crossRadius;

   private Vector3d _gravityNorm;

   private Vector3d _basketryUp;

   public Basketry(double r, BallLayer baseLayer) {
      _radiusD = r;
      _balllayer = baseLayer;
      _ballProj = new Point3d();
      _acc = new Vector3d();
      _basketryCenter = new Point3d();
      _ballCenter = new Point3d();
      _projection = new Vector3d();
      _ballSpeed = new Vector3d();
      _gravitySpeed = new Vector3d();
      _rebounceSpeed = new Vector3d();
      _focus = new Point3d();
      _crossRadius = new Vector3d();
      _gravityNorm = new Vector3d();
      _basketryUp = new Vector3d(0, -1, 0);
   }

   @Override
   public void setPosition(float x, float y, float z) {
      super.setPosition(x, y, z);
      synBorder();
   }

   /**
    * BALL_RADIUS is the contact distance used throughout. The box tests reject far balls cheaply
    * and clear the in-area flag.
    */
   private boolean checkCross(BasketBall ball) {
      float bally = ball.getY();
      float touchtop = _y - Constants.BALL_RADIUS;
      if (bally < touchtop) {
         ball.setInBasketryArea(false);
         return false;
      }
      float touchbottom = _y + Constants.BALL_RADIUS;
      if (bally > touchbottom) {
         ball.setInBasketryArea(false);
         return false;
      }
      float ballx = ball.getX();
      float touchleft = (float) (_x - _radiusD - Constants.BALL_RADIUS);
      if (ballx < touchleft) {
         ball.setInBasketryArea(false);
         return false;
      }
      float touchright = (float) (_x + _radiusD + Constants.BALL_RADIUS);
      if (ballx > touchright) {
         ball.setInBasketryArea(false);
         return false;
      }
      getCenter(_basketryCenter);
      ball.getCenter(_ballCenter);
      // calculate projection of the ball onto the basketry plane
      _ballProj.set(_ballCenter);
      _ballProj.set(IObject3d.DEGREE_Y, _y);
      // calculate the projection vector

      _projection.sub(_ballProj, _basketryCenter);
      float pNorm = getProjectNorm(_projection);
      if (pNorm < _radiusD) {
         ball.setInBasketryArea(true);
         // Well inside the ring the ball touches nothing but stays flagged as in the area.
         if (pNorm < _radiusD - Constants.BALL_RADIUS) {
            return false;
         }
      } else {
         ball.setInBasketryArea(false);
      }
      // calculate crossing point
      _projection.scale(_radiusD / pNorm);
      _focus.add(_basketryCenter, _projection);
      // calculate the cross range

      _crossRadius.sub(_ballCenter, _focus);
      float crossNorm = (float) _crossRadius.norm();
      if (crossNorm > Constants.BALL_RADIUS) {
         return false;
      }
      // A distance this small cannot be normalized, so it is treated as a hit from above: the ball
      // goes to the top edge and its vertical speed flips.
      if (crossNorm < Constants.CROSS_MIN_DISTANCE) {
         _crossRadius.set(0, -Constants.BALL_RADIUS, 0);
         ball.setY(touchtop);
         ball.setSpeedy(-ball.getSpeedy());
      } else {
         // Rescaled to length BALL_RADIUS so the ball is placed exactly at contact distance.
         _crossRadius.scale(Constants.BALL_RADIUS / crossNorm);
      }

      return true;

   }

   /**
    * Reflects v0 off the plane normal to crossRadius and scales by _rate; the third argument must
    * be crossRadius's squared length. E.g. v0 (3,4,0), r (0,1,0), norm2 1: d 4, result (3,-4,0),
    * rate 0.5 gives (1.5,-2,0).
    */
   public static void rebound(Vector3d v0, Vector3d crossRadius, float crossRadiusNorm2, Vector3d temp, Vector3d reboundResult, double _rate) {
      double d = v0.dot(crossRadius) / crossRadiusNorm2;
      temp.set(crossRadius);
      temp.scale(-2 * d);
      reboundResult.add(v0, temp);
      reboundResult.scale(_rate);
   }

   public void doRebonse(BasketBall ball, float rate) {
      // check if ball hits the basketry
      boolean cross = checkCross(ball);
      if (cross) {
         ball.collide();
         // update the position of ball

         _ballCenter.add(_focus, _crossRadius);
         ball.getSpeed(_ballSpeed);
         ball.setPosition(_ballCenter);
         // \vec{V}_n = (\vec{V} \cdot \vec{r} / |\vec{r}|^{2})\vec{r}
         rebound(_ballSpeed, _crossRadius, Constants.BALL_RADIUS_SQUARED, _acc, _rebounceSpeed,
               Constants.BASKETRY_BONUS_RATE);
         // add gravity effect
         // calculate the horizontal gravity direction according to the
         // direction of crossRadius;
         _gravityNorm.cross(_projection, _basketryUp);
         _gravityNorm.scale(1 / _radiusD);
         // The cross order flips the extra push between a ball inside the ring and one outside.
         if (ball.isInBasketryArea()) {
            _gravitySpeed.cross(_gravityNorm, _crossRadius);
            _gravitySpeed.scale(Constants.BASKETRY_GRAVITY / Constants.BALL_RADIUS);
         } else {
            _gravitySpeed.cross(_crossRadius, _gravityNorm);
            _gravitySpeed.scale(Constants.BASKETRY_GRAVITY / Constants.BALL_RADIUS);
         }
         _rebounceSpeed.add(_gravitySpeed);
         ball.setSpeed(_rebounceSpeed);
      }

      // check if in basket area
      // y grows downward, as _basketryUp shows. A shot counts only in the frame the ball passes
      // rim height going down while inside the ring.
      if (ball.isInBasketryArea() && ball.getY() > _y && ball.getLasty() <= _y) {
         _balllayer.onShot(ball);
      }
   }

   private float getProjectNorm(Vector3d sub) {
      double x = sub.x;
      double z = sub.z;
      // Distance in the horizontal x-z plane only.
      return FloatMath.sqrt((float) (x * x + z * z));
   }

   public double getRadiusD() {
      return _radiusD;
   }

   public void synBorder() {
      _ditry = true;
   }
}
