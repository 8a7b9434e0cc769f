package com.game.basketball;

/**
 * One finger sample of a flick.
 */
public class PointHistory {

	public float x, y;
	public long timestamp;
}
