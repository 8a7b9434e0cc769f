/*
 * Holds one BallSnap per ball, indexed like BallLayer's balls, for saving and restoring a replay.
 */
package com.game.basketball.replay;

public class GameReplay {

	public BallSnap[] balls;
}
