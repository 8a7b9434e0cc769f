/*
 * Adds a depth _z to a DrawAble. The no-argument form has no texture, so it draws nothing.
 * getCenter fills the caller's point, widening floats to double.
 */
package com.game.utils.model;

import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Point3d;

public class Drawable3d extends DrawAble {

	protected float _z;

	public Drawable3d() {
		super(null);
	}

	public Drawable3d(Texture texture) {
		super(texture);
	}

	public float getZ() {
		return _z;
	}

	public void setPosition(float x, float y, float z) {
		_x = x;
		_y = y;
		_z = z;
	}

	public void getCenter(Point3d center) {
		center.x = _x;
		center.y = _y;
		center.z = _z;
	}
}
