/*
 * Animates the net while a ball falls through the hoop, and slows and confines the ball.
 * updateFalling first damps the ball's vertical speed and clamps its x inside a band that narrows
 * with depth. It then picks a net texture from how far the ball is below the rim, and returns true
 * once the ball is past the last mapping entry. The texture index only grows until resetSkin sets
 * it back to 0.
 */
package com.game.basketball.model;

import android.graphics.Canvas;

import com.game.basketball.Constants;
import com.game.basketball.GameContext;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

public class Net extends BasketryShape {

   private float[] mapping = null;
   private int[] index = null;
   private int midIdx;
   private float midMap;

   protected Texture[] _textures;
   
   protected int _index;

   public Net(Texture[] cellskin, Basketry rimEntity, float slotz) {
      super(cellskin[0], rimEntity, slotz);
      _textures = cellskin;
      // Parallel tables: mapping holds ascending offsets below the rim, and index holds the
      // texture frame for each. Frames climb to 7 at the middle and fall back, so at least eight
      // textures are needed.
      index = new int[] { 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 1 };
      mapping = new float[] { 54f, 63f, 84f, 105f, 111f, 126f, 138f, 150f, 172.5f, 177f, 183f, 187.5f, 192f };
      midIdx = index.length / 2;
      midMap = mapping[midIdx];
   }

   public void resetSkin() {
      _index = 0;
   }

   public boolean updateFalling(BasketBall ball, float stride) {
      formatBallTrace(ball, stride);
      return mapNexFrame(ball);
   }

   private boolean mapNexFrame(BasketBall ball) {
      float topoffset = ball.getY() - _basketry.getY();
      if (topoffset < mapping[0]) {
         return false;
      }
      if (topoffset > mapping[mapping.length - 1]) {
         return true;
      }

      int start = 0;

      int end = midIdx;
      // Only half of the table is searched, from its end downward. Example: topoffset 140 is at
      // least midMap 138, so i runs 12 down to 6, and 140 >= mapping[6] gives frame index[6] = 7.
      if (topoffset >= midMap) {
         start = midIdx;
         end = index.length;
      }
      int skinIdx = 0;
      for (int i = end - 1; i >= start; i--) {
         if (topoffset >= mapping[i]) {
            skinIdx = index[i];
            break;
         }
      }
      // The net keeps its furthest-stretched frame instead of springing back as offsets change.
      if (skinIdx > _index) {
         _index = skinIdx;
      }
      return false;
   }

   private void formatBallTrace(BasketBall ball, float stride) {
      float topoffset = ball.getY() - _basketry.getY();
      // top
      if (ball.getSpeedy() > Constants.BASKETRY_MIN_SPEEDY) {
         // Applied only while speedy is above BASKETRY_MIN_SPEEDY. It adds stride times the
         // resistance and never goes below that minimum.
         float speedy = ball.getSpeedy() + stride * Constants.BASKETRY_RESISTANCE_ACC;
         if (speedy <= Constants.BASKETRY_MIN_SPEEDY) {
            speedy = Constants.BASKETRY_MIN_SPEEDY;
         }
         ball.setSpeedy(speedy);
      }
      // left right
      // 70 distance from top,
      // allowable wave width from top to bottom
      float left = Constants.BASKETRY_CENTRUM_HEIGHT - topoffset;
      if (left <= 0) {
         return;
      }
      // The allowed x offset shrinks linearly from BASKETRY_GAP at rim level to 0 at
      // BASKETRY_CENTRUM_HEIGHT below it. Halfway down it is GAP/2.
      float maxx = Constants.BASKETRY_GAP * left / Constants.BASKETRY_CENTRUM_HEIGHT;
      float ballmovex = ball.getX() - _basketry.getX();
      // A ball outside the band is put back on its edge, and its x speed is scaled by the
      // attenuation factor.
      if (ballmovex > maxx) {
         ball.setSpeedx(ball.getSpeedx() * Constants.BASKETRY_CENTRUM_ATTENUATION);
         ball.setX(_basketry.getX() + maxx);
      } else if (ballmovex < -maxx) {
         ball.setSpeedx(ball.getSpeedx() * Constants.BASKETRY_CENTRUM_ATTENUATION);
         ball.setX(-maxx + _basketry.getX());
      }
   }

   @Override
   public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
      _texture = _textures[_index];
      super.drawing(context, p, canvas);
   }
}
