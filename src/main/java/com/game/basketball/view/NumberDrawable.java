/*
 * Draws a non-negative integer from a strip texture of equal digit cells. setNumber turns the
 * number into a string and recomputes the width from the digit count, then re-applies the stored
 * alignment. drawing copies one strip cell per digit, left to right.
 */
package com.game.basketball.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.game.basketball.GameContext;
import com.game.utils.model.DrawAble;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

/**
 * A number drawn with digits cut from a strip of equal cells, gap apart. Its width follows the
 * number of digits, and setAline keeps its alignment when that changes.
 */
public class NumberDrawable extends DrawAble {

	private float _gap;
	private int _cells;
	private float _cellWidth;
	private float _alinex, _aliney;
	private String _digits;
	private Rect _src = new Rect();
	private RectF _dst = new RectF();

	public NumberDrawable(Texture strip, float gap, int cells) {
		super(strip);
		_gap = gap;
		_cells = cells;
		// Cell width in logical units: a strip 200 wide with 10 cells gives 20.
		_cellWidth = strip.getWidth() / (float) cells;
		setNumber(0);
	}

	public void setNumber(int number) {
		// Negative numbers become 0, so the string holds only digit characters.
		_digits = String.valueOf(Math.max(number, 0));
		int count = _digits.length();
		// The number 123 with a cell of 20 and a gap of 2 gives 3 * 20 + 2 * 2 = 64.
		width = count * _cellWidth + (count - 1) * _gap;
		aline(_alinex, _aliney);
	}

	public void setAline(float ax, float ay) {
		_alinex = ax;
		_aliney = ay;
		aline(ax, ay);
	}

	@Override
	public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
		Bitmap bitmap = _texture._bitmap;
		// Source cells are measured in bitmap pixels, which can differ from the logical cell
		// width, and the division drops any remainder.
		int cellPixels = bitmap.getWidth() / _cells;
		float left = _x + offsetx;
		float top = _y + offsety;
		for (int i = 0; i < _digits.length(); i++) {
			// The character minus '0' picks the cell, so cell i of the strip must hold digit i.
			int digit = _digits.charAt(i) - '0';
			_src.set(digit * cellPixels, 0, (digit + 1) * cellPixels, bitmap.getHeight());
			_dst.set(left, top, left + _cellWidth, top + height);
			canvas.drawBitmap(bitmap, _src, _dst, context.getPaint());
			left += _cellWidth + _gap;
		}
	}
}
