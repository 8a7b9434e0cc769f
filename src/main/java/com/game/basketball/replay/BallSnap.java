package com.game.basketball.replay;

/**
 * One ball's state, as BasketBall.saveSnap writes it.
 */
public class BallSnap {

	public int flystat;
	public boolean stop;
	public float left, top, depth;
	public float lastx, lasty, lastz;
	public float lastspeedx, lastspeedy, lastspeedz;
	public int collide;
	public float width, height;
}
