/*
 * Draws one texture's bitmap at a point. The bitmap can be offset by fractions of its own width
 * and height, and it is scaled about that point. Width and height are the texture's design size,
 * set once in the constructor. A null texture leaves them 0 and makes drawing do nothing.
 * Subclasses set _x and _y directly.
 */
package com.game.utils.model;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

/**
 * A texture drawn at (_x, _y) plus its offsets, scaled about (_x, _y).
 */
public class DrawAble extends AbstractDrawable {

	protected Texture _texture;
	protected float _x, _y;
	protected float offsetx, offsety;
	protected float _scalex = 1, _scaley = 1;
	protected float width, height;

	public DrawAble(Texture texture) {
		_texture = texture;
		if (texture != null) {
			width = texture.getWidth();
			height = texture.getHeight();
		}
	}

	@Override
	public void setPosition(float x, float y) {
		_x = x;
		_y = y;
	}

	/**
	 * Offsets by ax widths and ay heights: (-0.5, -0.5) centres the image on its point.
	 */
	public void aline(float ax, float ay) {
		// Uses the width and height at call time, so with a null texture the offset is always 0.
		offsetx = ax * width;
		offsety = ay * height;
	}

	public void setScale(float sx, float sy) {
		_scalex = sx;
		_scaley = sy;
	}

	@Override
	public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
		if (_texture == null) {
			return;
		}
		// The canvas is translated, then scaled, then offset, so the offset is scaled too and
		// scaling stays about (_x, _y). For width and bitmap both 100, aline(-0.5, 0) and scale 2,
		// the bitmap spans _x - 100 to _x + 100. save and restore keep this transform from
		// reaching later draws.
		canvas.save();
		canvas.translate(_x, _y);
		canvas.scale(_scalex, _scaley);
		canvas.translate(offsetx, offsety);
		canvas.drawBitmap(_texture._bitmap, 0, 0, context.getPaint());
		canvas.restore();
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public void setX(float x) {
		_x = x;
	}

	public void setY(float y) {
		_y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
