package com.game.basketball.view;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.model.DrawAble;
import com.game.utils.perspective.Perspective3d;

/**
 * Items laid out in one row, gap apart and centred on the row's height; setAline aligns the whole
 * row on its position.
 */
public class LineDrawable extends DrawAble {

	private DrawAble[] _items;
	private float _gap;
	private float _alinex, _aliney;

	public LineDrawable(DrawAble[] items, float gap) {
		super(null);
		_items = items;
		_gap = gap;
		markDrity();
	}

	public void setAline(float ax, float ay) {
		_alinex = ax;
		_aliney = ay;
		markDrity();
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		markDrity();
	}

	/**
	 * Lays the row out again, after an item's size changed.
	 */
	public void markDrity() {
		width = -_gap;
		height = 0;
		for (DrawAble item : _items) {
			width += item.getWidth() + _gap;
			height = Math.max(height, item.getHeight());
		}
		aline(_alinex, _aliney);
		float left = _x + offsetx;
		for (DrawAble item : _items) {
			// The row places its items by their top left corners, whatever their own alignment.
			item.aline(0, 0);
			item.setPosition(left, _y + offsety + (height - item.getHeight()) * 0.5f);
			left += item.getWidth() + _gap;
		}
	}

	@Override
	public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
		for (DrawAble item : _items) {
			item.drawing(context, p, canvas);
		}
	}
}
