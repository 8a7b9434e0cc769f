/*
 * Draws an image that tracks a Basketry rim. Each draw maps the rim's x and y through the
 * perspective at the fixed depth _slotz, then hands off to the DrawAble drawing. getDepth reports
 * the rim's z plus an offset set by setDepOffset.
 */
package com.game.basketball.model;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.model.DrawAble;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

public class BasketryShape extends DrawAble {

   public Basketry _basketry;

   public float _slotz;

   public float depthOffset;

   public BasketryShape(Texture cellskin, Basketry rimEntity, float slotz) {
      super(cellskin);
      _basketry = rimEntity;
      _slotz = slotz;
   }

   /**
    * Depth follows the rim's z, shifted by depthOffset.
    */
   public float getDepth() {
      return _basketry.getZ() + depthOffset;
   }

   public void setDepOffset(float offset) {
      depthOffset = offset;
   }

   @Override
   public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
      // Projection uses _slotz rather than the rim's z, so the screen position depends only on the
      // rim's x and y.
      _x = (int) p.mapX(_basketry.getX(), _slotz);
      _y = (int) p.mapY(_basketry.getY(), _slotz);
      super.drawing(context, p, canvas);
   }

}
