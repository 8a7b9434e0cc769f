package com.game.utils.perspective;

/**
 * Projects a world point at depth z toward a vanishing point: depth z shrinks by
 * depth / (depth + z), so z = 0 is drawn as it is.
 */
public class Perspective3d {

	private float _vx;
	private float _vy;
	private float _depth;

	public Perspective3d(float vx, float vy, float depth) {
		_vx = vx;
		_vy = vy;
		_depth = depth;
	}

	public float getScale(float z) {
		return _depth / (_depth + z);
	}

	public float mapX(float x, float z) {
		return _vx + (x - _vx) * getScale(z);
	}

	public float mapY(float y, float z) {
		return _vy + (y - _vy) * getScale(z);
	}

	public float getVanishX() {
		return _vx;
	}

	public float getVanishY() {
		return _vy;
	}
}
