package com.game.utils.perspective;

public class Point3d {

	public double x, y, z;

	public void set(Point3d p) {
		x = p.x;
		y = p.y;
		z = p.z;
	}

	/**
	 * Sets one coordinate; axis is IObject3d's DEGREE_X, DEGREE_Y or DEGREE_Z.
	 */
	public void set(int axis, double value) {
		if (axis == 0) {
			x = value;
		} else if (axis == 1) {
			y = value;
		} else {
			z = value;
		}
	}

	public void add(Point3d a, Point3d b) {
		x = a.x + b.x;
		y = a.y + b.y;
		z = a.z + b.z;
	}
}
