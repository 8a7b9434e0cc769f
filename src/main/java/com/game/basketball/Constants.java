/*
 * Fixed tuning values for the basketball game, covering the designed 800 by 480 landscape screen,
 * sprite sizes and positions, ball and hoop motion, timing, and score, time and tip layout. Every
 * field is static, and all but CLIP_EXTRA_AREA are final with constant initializers. javac
 * therefore copies their values into each class that reads them, and a change means rebuilding
 * those classes too. Each name ending in _S holds a smaller value than its unsuffixed partner, for
 * example TITLE_HEIGHT_S 96 against TITLE_HEIGHT 136.
 */
package com.game.basketball;

public class Constants {

	public final static int DESIGNED_SCREEN_WIDTH = 800;
	public final static int DESIGNED_SCREEN_HEIGHT = 480;

	public final static boolean GAME_LANDSCAPE = true;

	public static final float ROCK_WITDH = 56;
	public static final float ROCK_HEIGHT = 56f;
	public static final float ROCK_X = 41;
	public static final float ROCK_Y = 5;

	/**
	 * Half of the 114 by 114 basketball textures built in GLTextures800.
	 */
	public static final float BALL_RADIUS = 57;
	/**
	 * Precomputed as 57 × 57 = 3249, so a squared distance can be compared against it without
	 * taking a square root.
	 */
	public static final float BALL_RADIUS_SQUARED = BALL_RADIUS * BALL_RADIUS;
	public static final float BOARD_WIDTH = 270;
	public static final float BOARD_HEIGHT = 503;
	public static final float CROSS_MIN_DISTANCE = 4f;
	public static final int THREE_POINTS_COLOR = 0xffff00ff;
	public static final int BALL_COUNT = 4;
	public static final int TIME_COUNT = 4;
	/**
	 * This is an int while SELECTED_BALL_TOP_MIN is a float; together they bound a 50-unit span
	 * from 250 to 300.
	 */
	public static final int SELECTED_BALL_TOP_MAX = 300;
	public static final float SELECTED_BALL_TOP_MIN = 250;

	public static final long REFRESH_RATE = 50;

	public static final int RADIO = 50;

	public static final int TOTAL_BALL_NUM = 4;

	public static final float BALL_ACCLERATE = 4.5f;
	public static final float ROLLBACK_ACC = 10;
	public final static float CELEBRATE_SPEED = 0.15f;

	/**
	 * With BG_WIDTH (480), this equals the 480 by 700 wall_back texture size in GLTextures800.
	 */
	public static final float BG_HEIGHT = 700;

	public static final float TITLE_HEIGHT = 136;
	public final static float TITLE_HEIGHT_S = 96;

	public static final float BG_HEIGHT_S = 416;

	public static final float BG_WIDTH = 480;

	public static final float BASKETRY_GAP = 32;
	/**
	 * Separate from BASKETRY_GAP: this one is 12.0 and that one is 32, and the two names differ
	 * only in letter case style.
	 */
	public static final float basketryGap = 12.0f;
	public static final float BASKETRY_RADIUS = 89.0f;

	public static final float INITIAL_SPEED_X_MAX = 40;

	public static final float INITIAL_SPEED_Y_MAX = 40;

	public static final float TOUCH_TOLERANCE = 5f;

	public static final float VIEW_DEPTH = 690;
	public static final float BASKETRY_CENTRUM_HEIGHT = 70;

	/**
	 * π / 6, about 0.5236 radians, which is 30 degrees.
	 */
	public static final double TRIGGER_RADIAN = Math.PI / 6f;

	public static final float BASKETRY_CENTRUM_ATTENUATION = 0.3f;
	public static final float BASKETRY_BONUS_RATE = 0.55f;

	public static final float BASKETRY_RESISTANCE_ACC = -1.5f;
	public static final float MINSPEED_Y = 5f;
	public static final float BASKETRY_MIN_SPEEDY = 30f;
	public static final float MAXSPEED_Y = 20f;
	public static final float MAX_FINGERX = 0.8f;
	public static final float MINCHANGE_Y = 2f;
	public static final float MINSPEED_X = 3f;
	public static final float MINSPEED_Z = 5f;
	public static final float COLLID_ADJUST = 7.5f;
	public static final float INITIAL_SPEED_Z = 18f;
	public static final float TRIGGER_SPEED_Y = 20f;
	public static final float SENSE_Y = 797;
	public static final float BALL_ROLLING_SPEED = 2f;
	public static final float MAX_BALL_Y = 50;
	public static final float FINGER_VELOCITY_POINT_COUNT = 8f;
	public static final float BALLROLL_SPEED = 1f;

	public static final float ROLLBACK_SPEED = 20;

	public static final int INIT_BALL_DEPTH = 0;

	public static final float NANO_RADIO = 50000000;

	/**
	 * The only field that is not final, so it can be reassigned at run time and is read from the
	 * field rather than inlined.
	 */
	public static boolean CLIP_EXTRA_AREA = true;

	public static final float SCORE_X_S = 104;
	public static final float TIME_X_S = 304;
	public static final float TIME_X = 452;
	public static final float SCORE_X = 150;
	public static final float SCORE_Y = 58;

	public static final float SCORE_Y_S = 24;

	public static final float ROLLBACK_PARAM = 0.04467507f;
	public static final float BASKETRY_GRAVITY_PARAM = 0.07017544f;
	public static final float BASKETRY_SPEEDZ_PARAM = 0.5f;
	public static final float CUP_PIC_HEIGHT = 181;
	public static final float BASKETRY_GRAVITY = 4;
	public static final float SCREEN_Z = -28.5f;

	public static final int MESSAGE_COLOR = 0xffffff00;

	public static final int MAN_OFFSET_X = 100;
	public static final int MAN_OFFSET_Y = 60;

	public static final int TIME_LEFT = 200;
	public static final int TIME_BOTTOM = 200;

	/**
	 * Equals the 132 by 77 size of tri_points.png in GLTextures800; the _S set below is 88 by 45.
	 */
	public static final int TIP_WIDTH = 132;
	public static final int TIP_HEIGHT = 77;
	public static final int TIP_X = 174;
	public static final int TIP_Y = 31;

	public static final int TIP_WIDTH_S = 88;
	public static final int TIP_HEIGHT_S = 45;
	public static final int TIP_X_S = 116;
	public static final int TIP_Y_S = 9;

}
