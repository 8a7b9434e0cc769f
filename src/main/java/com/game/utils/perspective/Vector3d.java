/*
 * Point3d with in-place vector arithmetic, where each method writes its result into this vector.
 * set receives all three values before assigning, so sub and cross stay correct when an argument
 * is this vector itself.
 */
package com.game.utils.perspective;

public class Vector3d extends Point3d {

	public Vector3d() {
	}

	public Vector3d(double x, double y, double z) {
		set(x, y, z);
	}

	public void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void scale(double s) {
		x *= s;
		y *= s;
		z *= s;
	}

	public void add(Point3d v) {
		add(this, v);
	}

	public void sub(Point3d a, Point3d b) {
		set(a.x - b.x, a.y - b.y, a.z - b.z);
	}

	public double dot(Point3d v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public void cross(Point3d a, Point3d b) {
		set(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}

	public double norm() {
		return Math.sqrt(dot(this));
	}
}
