package com.game.utils;

/**
 * Screen figures set by the activity from its view's size. The logical width is always 480.
 */
public class GameSettings {

	public static float scale = 1;
	public static float smallScale = 1;
	public static boolean smallScreen = false;
	public static float screenWidth = 480;
	public static float screenHeight = 800;
	/**
	 * Logical pixels to dp, and the design's 800 dp height over the screen's.
	 */
	public static float densityParam = 1;
	public static float screenParam = 1;
}
