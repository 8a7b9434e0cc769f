package com.game.basketball3d;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.game.basketball.Constants;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts GameActivity on the 480x800 design screen and drives it as the phone does: frames from
 * the main looper, each drawn, and touches through the game view.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	// Where the design screen shows the buttons.
	protected static final float CENTRE_X = 240, START_Y = 461, SOUND_Y = 584, RESUME_Y = 400;
	/** Next and home on the level-up screen, retry on the game-over screen. */
	protected static final float NEXT_X = 169, HOME_X = 311, MENU_BUTTON_Y = 649;
	/** The second waiting ball's centre on the screen. */
	protected static final float BALL_X = 180, BALL_Y = 136 + 567;

	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	private Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
	private long downTime;

	@Before
	public void launch() {
		// Frames of the view system then wait for the clock, as on the phone, instead of moving it.
		ShadowChoreographer.setPaused(true);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		run(Constants.REFRESH_RATE);
	}

	protected void run(long ms) {
		for (long t = 0; t < ms; t += Constants.REFRESH_RATE) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Constants.REFRESH_RATE));
			activity._view.draw(canvas);
		}
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		activity._view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(Constants.REFRESH_RATE);
	}

	/** Down on (x, y), five moves over 100 ms to (x + dx, y + dy), up. */
	protected void flick(float x, float y, float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= 5; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			touch(MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	protected static Object field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** The digits a NumberDrawable shows. */
	protected static String shown(Object owner, String numberField) {
		return (String) field(field(owner, numberField), "_digits");
	}

	protected String title(String numberField) {
		return shown(field(activity._game, "_scoretitle"), numberField);
	}
}
