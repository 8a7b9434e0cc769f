/*
 * Integer ids given to menu buttons through setButtonId and passed on in click messages; the
 * values are not contiguous.
 */
package com.game.basketball.adapters;

public class ButtonIds {
	
	
	public static final int BUTTON_START  = 0;
	public static final int BUTTON_SOUNDON  = 1;
	public static final int BUTTON_SOUNDOFF  = 2;
	
	public static final int BUTTON_RETRY = 6;
	public static final int BUTTON_NEXT = 8;
	public static final int BUTTON_HOME = 9;

}
