/*
 * Models one ball in 3D, combining a position, a speed on each axis, a bit mask that selects which
 * axes advance, a state code and a texture-frame counter. update is the per-frame step. It rotates
 * and moves the ball unless it is waiting, in which case it moves only x and y, and only when not
 * selected. y gains constant acceleration _acc, and x and z move at constant speed. takeSnap
 * copies the current speed and position into the last* fields. saveSnap and restoreSnap move those
 * fields, the state and the collision count to and from a BallSnap for replay.
 */
package com.game.basketball.model;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.basketball.replay.BallSnap;
import com.game.utils.model.Drawable3d;
import com.game.utils.model.IntCounter;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Point3d;
import com.game.utils.perspective.Vector3d;

public class BasketBall extends Drawable3d implements IObject3d {

   /**
    * State codes held in _ballstat. The constructor starts at STAT_FALLING, prepareShooting ends
    * at STAT_FLYING, and update treats only STAT_WAITING specially.
    */
   public final static int STAT_FLYING = 0;

   public final static int STAT_FALLING = 1;

   public final static int STAT_FALL_FLYING = 2;

   public final static int STAT_WAITING = 3;

   /**
    * Axis bits for _speedMask; MASK_ALL is 7, and an update moves only the axes whose bit is set.
    */
   public final static int MASK_X = 1;

   public final static int MASK_Y = 2;

   public final static int MASK_Z = 4;

   public final static int MASK_ALL = MASK_X | MASK_Y | MASK_Z;

   public final static int MASK_NONE = 0;

   protected int _ballstat = STAT_WAITING;

   protected double unitspeed = 0;

   protected boolean stop = false;

   /**
    * Filled by takeSnap. Basketry compares getLasty with rim height to see the ball crossing it
    * downward.
    */
   protected float lastspeedx = 0, lastspeedy = 0, lastspeedz = 0;

   protected float lastx = 0, lasty = 0, lastz = 0;

   /**
    * Rim hits counted by collide(); prepareShooting resets it to 0.
    */
   private int collide = 0;

   private IntCounter _tindex;

   private float _acc;

   private int _speedMask;

   private float _speedx, _speedy, _speedz;

   /**
    * Set by setNorm; clearNorm writes -1 as the cleared marker.
    */
   public float _tempNorm;

   protected Texture[] _textures;

   public final int _ballIndex;

   /**
    * Written by Basketry's cross test: true while the ball's horizontal offset from the rim centre
    * is under the rim radius.
    */
   private boolean _inbasketryArea;

   public BasketBall(Texture[] textures, float acc, int ballIndex) {
      super(textures[0]);
      // Frame counter runs over every texture index, 0 to length - 1, with rotation speed 0;
      // textures must be non-empty because textures[0] is read first.
      _tindex = new IntCounter(0, textures.length - 1, 0.0f);
      _acc = acc;
      _textures = textures;
      _ballIndex = ballIndex;
      _z = 0;
      unitspeed = 4;
      _ballstat = STAT_FALLING;
   }

   public int getStat() {
      return _ballstat;
   }

   public void setStat(int flystat) {
      _ballstat = flystat;
   }

   public double getUnitspeed() {
      return unitspeed;
   }

   /**
    * Sets the launch speed, enables all three axes, clears hits, the stop flag and the in-area
    * flag, and ends in STAT_FLYING, so the next update moves and rotates the ball.
    */
   public void prepareShooting(float sx, float sy, float sz) {
      setSpeed(sx, sy, sz);
      startAll();
      collide = 0;
      _ballstat = STAT_WAITING;
      stop = false;
      _inbasketryArea = false;
      _ballstat = STAT_FLYING;

   }

   public void setRollingSpeed(float rspeed) {
      _tindex.setSpeed(rspeed);
   }

   public void stopRolling() {
      _tindex.setSpeed(0);
   }

   /**
    * With the mask at MASK_NONE nothing changes, not even the texture rotation.
    */
   public void update(float stride, boolean isSelect) {
      if (_speedMask != MASK_NONE) {
         if (_ballstat != STAT_WAITING) {
            updateRotate(stride);
            updateMoving(stride);
         } else if (!isSelect) {
            updateWaiting(stride);
         }
      }
   }

   /**
    * z is not advanced and the texture is not rotated while waiting.
    */
   private void updateWaiting(float stride) {
      if ((_speedMask & MASK_X) > 0) {
         _x += _speedx * stride;
      }
      if ((_speedMask & MASK_Y) > 0) {
         // Uses the average of the old and new speed. Example: speedy 2, acc 1, stride 1 gives
         // speedy1 3 and y moves (2+3)*1*0.5 = 2.5, exact for constant acceleration.
         float speedy1 = _speedy + _acc * stride;
         float midY = ((_speedy + speedy1) * stride) * 0.5f;
         _speedy = speedy1;
         _y += midY;
      }

   }

   private void updateMoving(float stride) {
      if ((_speedMask & MASK_X) > 0) {
         _x += _speedx * stride;
      }
      if ((_speedMask & MASK_Z) > 0) {
         _z += _speedz * stride;
      }
      if ((_speedMask & MASK_Y) > 0) {
         float speedy1 = _speedy + _acc * stride;
         float midY = ((_speedy + speedy1) * stride) * 0.5f;
         _speedy = speedy1;
         _y += midY;
      }
   }

   /**
    * Current speeds are not stored here; the snapshot keeps the lastspeed* values from the latest
    * takeSnap.
    */
   public void saveSnap(BallSnap bsnap) {
      bsnap.flystat = _ballstat;
      bsnap.stop = stop;
      bsnap.left = _x;
      bsnap.top = _y;
      bsnap.depth = _z;
      bsnap.lastx = lastx;
      bsnap.lasty = lasty;
      bsnap.lastz = lastz;
      bsnap.lastspeedx = lastspeedx;
      bsnap.lastspeedy = lastspeedy;
      bsnap.lastspeedz = lastspeedz;
      bsnap.collide = collide;
   }

   /**
    * Besides the saved fields, also applies the snapshot's height and width to the ball.
    */
   public void restoreSnap(BallSnap bsnap) {
      _ballstat = bsnap.flystat;
      stop = bsnap.stop;
      _x = bsnap.left;
      _y = bsnap.top;
      _z = bsnap.depth;
      lastx = bsnap.lastx;
      lasty = bsnap.lasty;
      lastz = bsnap.lastz;
      lastspeedx = bsnap.lastspeedx;
      lastspeedy = bsnap.lastspeedy;
      lastspeedz = bsnap.lastspeedz;
      collide = bsnap.collide;
      height = bsnap.height;
      width = bsnap.width;
   }

   /**
    * Basketry's shot test compares getLasty with the current y, so calling this before a move lets
    * last* hold the frame before it.
    */
   public void takeSnap() {
      lastspeedx = _speedx;
      lastspeedy = _speedy;
      lastspeedz = _speedz;
      lastx = _x;
      lasty = _y;
      lastz = _z;
   }

   /**
    * The texture is reselected from the counter every frame. When scaled, the canvas is translated
    * to the position and scaled before the offset is applied, so offsets scale too. Example: scale
    * 2 and offsetx -10 draws at _x - 20.
    */
   public void drawing(GameContext context, Canvas canvas) {
      _texture = _textures[_tindex.getValue()];
      canvas.save();
      if (_scalex != 1.0f || _scaley != 1.0f) {
         canvas.translate(_x, _y);
         canvas.scale(_scalex, _scaley);
         canvas.translate(offsetx, offsety);
      } else {
         canvas.translate(_x + offsetx, _y + offsety);
      }
      canvas.drawBitmap(_texture._bitmap, 0, 0, context.getPaint());
      canvas.restore();
   }

   private void updateRotate(float stride) {
      _tindex.update(stride);
   }

   public void stopAll() {
      _speedMask = MASK_NONE;
   }

   public void startAll() {
      _speedMask = MASK_ALL;
   }

   public void stopX() {
      // Clears the bit and zeroes the speed, so startX alone resumes from rest unless setSpeedx is
      // called.
      _speedMask = _speedMask & ~MASK_X;
      _speedx = 0;
   }

   public void stopY() {
      _speedMask = _speedMask & ~MASK_Y;
      _speedy = 0;
   }

   public void stopZ() {
      _speedMask = _speedMask & ~MASK_Z;
      _speedz = 0;
   }

   public void startX() {
      // Only sets the bit; the speed is left as it is.
      _speedMask = _speedMask | MASK_X;
   }

   public void startY() {
      _speedMask = _speedMask | MASK_Y;
   }

   public void startZ() {
      _speedMask = _speedMask | MASK_Z;
   }

   public boolean isStopX() {
      return (_speedMask & MASK_X) == 0;
   }

   public boolean isStopY() {
      return (_speedMask & MASK_Y) == 0;
   }

   public boolean isStopZ() {
      return (_speedMask & MASK_Z) == 0;
   }

   @Override
   public void setPosition(float x, float y, float z) {
      _x = x;
      _y = y;
      _z = z;
   }

   public void setSpeed(float x, float y, float z) {
      _speedx = x;
      _speedy = y;
      _speedz = z;
   }

   public void collide() {
      collide++;
   }

   public int getCollide() {
      return collide;
   }

   public void setCollide(int collide) {
      this.collide = collide;
   }

   public boolean isStop() {
      return stop;
   }

   public void setStop(boolean stop) {
      this.stop = stop;
   }

   public float getSpeedx() {
      return _speedx;
   }

   public float getSpeedz() {
      return _speedz;
   }

   public void setSpeedz(float speedz) {
      this._speedz = speedz;
   }

   public float getSpeedy() {
      return _speedy;
   }

   public void setSpeedy(float speedy) {
      this._speedy = speedy;
   }

   public void setSpeedx(float speedx) {
      this._speedx = speedx;
   }

   public boolean isWaiting() {
      return _ballstat == STAT_WAITING;
   }

   public float getLastspeedx() {
      return lastspeedx;
   }

   public void setLastspeedx(float lastspeedx) {
      this.lastspeedx = lastspeedx;
   }

   public float getLastspeedy() {
      return lastspeedy;
   }

   public void setLastspeedy(float lastspeedy) {
      this.lastspeedy = lastspeedy;
   }
   
   public float getLastspeedz() {
      return lastspeedz;
   }

   public void setLastspeedz(float lastspeedz) {
      this.lastspeedz = lastspeedz;
   }

   public float getLastx() {
      return lastx;
   }

   public void setLastx(float lastx) {
      this.lastx = lastx;
   }

   public float getLasty() {
      return lasty;
   }

   public void setLasty(float lasty) {
      this.lasty = lasty;
   }

   public float getLastz() {
      return lastz;
   }

   public void setLastz(float lastz) {
      this.lastz = lastz;
   }

   public boolean isFalling() {
      return _ballstat == STAT_FALLING;
   }

   public void clearNorm() {
      _tempNorm = -1;
   }

   public float getNorm() {
      return _tempNorm;
   }

   public void setNorm(float n) {
      _tempNorm = n;
   }

   public void setSkinIndex(int index) {
      // Chooses the texture frame directly; setRollingSpeed then decides how fast the counter
      // changes it.
      _tindex.setValue(index);
   }

   public boolean isInBasketryArea() {
      return _inbasketryArea;
   }

   public void setInBasketryArea(boolean inbasketryArea) {
      this._inbasketryArea = inbasketryArea;
   }

   public void getSpeed(Vector3d ballSpeed) {
      ballSpeed.set(_speedx, _speedy, _speedz);
   }

   public void setPosition(Point3d ballCenter) {
      _x = (float) ballCenter.x;
      _y = (float) ballCenter.y;
      _z = (float) ballCenter.z;
   }

   public void setSpeed(Vector3d speed) {
      _speedx = (float) speed.x;
      _speedy = (float) speed.y;
      _speedz = (float) speed.z;
   }

   public boolean isMoving() {
      // Mask values run from 0 to 7, so this is true when any axis bit is set.
      return _speedMask > 0;
   }

}
