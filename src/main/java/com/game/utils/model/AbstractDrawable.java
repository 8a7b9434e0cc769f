/*
 * Base for anything drawn on the game canvas: it takes a position, then draws with a perspective.
 */
package com.game.utils.model;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.perspective.Perspective3d;

public abstract class AbstractDrawable {

	public abstract void setPosition(float x, float y);

	public abstract void drawing(GameContext context, Perspective3d p, Canvas canvas);
}
