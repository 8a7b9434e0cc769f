/*
 * Moves a Basketry sideways along a track of width _slotWidth centred on _spacex, following a
 * timed Action. A fraction of 0.5 maps to the centre. Once the elapsed time exceeds the duration,
 * the rim snaps to getTo and the action is finished. reset returns the rim to its start point.
 */
package com.game.basketball.model;

import com.game.basketball.GameContext;
import com.game.basketball.level.Action;
import com.game.utils.model.DrawAble;
import com.game.utils.model3d.Texture;

public class Slot extends DrawAble {

   private float _spacex;

   private float _spacey;

   private float _slotWidth;

   public Slot(Texture texture, float x, float y, float slotWidth) {
      super(texture);
      _spacex = x;
      _spacey = y;
      _slotWidth = slotWidth;
   }

   public void update(Basketry shape, GameContext context, Action action, long now) {
      float timepass = now - action.getStart();
      if (timepass > action.getLasting()) {
         action.finish();
         shape.setX((action.getTo() - 0.5f) * _slotWidth + _spacex);
      } else {
         if (timepass > 0) {
            // Linear interpolation. Example: from 0, range 1, lasting 1000, timepass 250 gives
            // 0.25, so x = spacex - width/4.
            float percent = timepass / action.getLasting() * action.getRange() + action.getFrom();
            shape.setX((percent - 0.5f) * _slotWidth + _spacex);
         }
         shape.synBorder();
      }

   }

   public void reset(Basketry shape) {
      shape.setX(_spacex);
      shape.setY(_spacey);
   }

}
