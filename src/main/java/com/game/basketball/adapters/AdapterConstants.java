/*
 * Integer ids for each screen adapter; constructors hand one to the base class, and callbacks such
 * as onFirstShow report it back.
 */
package com.game.basketball.adapters;

public class AdapterConstants {

	public final static int GAME_ADAPTER = 0;
	public final static int COVER_ADAPTER = 1;
	public final static int PAUSE_ADAPTER = 2;
	public final static int LOADING_ADAPTER = 3;
	public final static int LEVELUP_ADAPTER = 4;
	public final static int GAMEOVER_ADAPTER = 5;

}
