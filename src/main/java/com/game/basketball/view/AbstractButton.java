/*
 * Base for screen buttons: it keeps an id, a clicked flag that subclasses read when drawing, and a
 * visibility flag that both drawing and isTouched check.
 */
package com.game.basketball.view;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.model.DrawAble;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

/**
 * A button is touched inside the rectangle where it is drawn; an invisible one is neither drawn
 * nor touched.
 */
public abstract class AbstractButton extends DrawAble {

	protected int _buttonId;
	protected boolean _clicked;
	protected boolean _visiable = true;

	public AbstractButton(Texture texture) {
		super(texture);
	}

	public void setButtonId(int id) {
		_buttonId = id;
	}

	public int getButtonId() {
		return _buttonId;
	}

	public void setClick(boolean clicked) {
		_clicked = clicked;
	}

	public void visiable() {
		_visiable = true;
	}

	public void invisiable() {
		_visiable = false;
	}

	public boolean isTouched(float x, float y) {
		if (!_visiable) {
			return false;
		}
		// The hit box takes the same offset and scale as the position it draws from. For example,
		// x 100, offsetx -20 and scalex 2 give a left edge of 60 and a width of twice width. All
		// four edges count as inside.
		float left = _x + offsetx * _scalex;
		float top = _y + offsety * _scaley;
		return x >= left && x <= left + width * _scalex && y >= top && y <= top + height * _scaley;
	}

	@Override
	public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
		if (_visiable) {
			super.drawing(context, p, canvas);
		}
	}
}
