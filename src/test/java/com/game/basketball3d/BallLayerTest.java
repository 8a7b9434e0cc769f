package com.game.basketball3d;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.game.basketball.level.LevelManager;
import com.game.basketball.model.BasketBall;
import com.game.basketball.model.Basketry;
import com.game.basketball.view.BallLayer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

/**
 * The court's rules, in play: the game is current and its frames run the ball layer.
 */
public class BallLayerTest extends GameTestBase {

	private BallLayer layer;
	private Basketry rim;
	private BasketBall[] balls;

	@Before
	public void play() {
		tap(CENTRE_X, START_Y);
		layer = (BallLayer) field(activity._game, "_ballLayer");
		rim = (Basketry) field(layer, "_basketry");
		balls = (BasketBall[]) field(layer, "_balls");
	}

	@Test
	public void aDropThroughTheRingScoresOnce() {
		layer.testShooting();
		run(4000);
		assertEquals(3, activity._game.getScore());

		// From the second ball straight up: it meets the rim's edge, then drops in.
		flick(BALL_X, BALL_Y, 0, -100);
		run(4000);
		assertEquals(5, activity._game.getScore());
		assertTrue(balls[1].getCollide() > 0);
	}

	/**
	 * A flick's speed comes from its last eight samples, those batched into one move included: a
	 * flick sent as one batched move, and one after a slow drag, score as a plain flick does.
	 */
	@Test
	public void aFlickIsMeasuredOverItsLastSamples() {
		touch(MotionEvent.ACTION_DOWN, BALL_X, BALL_Y);
		long down = SystemClock.uptimeMillis();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		MotionEvent move = MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, BALL_X, BALL_Y - 20, 0);
		for (int i = 2; i <= 5; i++) {
			move.addBatch(down + 20 * i, BALL_X, BALL_Y - 20 * i, 1, 1, 0);
		}
		activity._view.dispatchTouchEvent(move);
		touch(MotionEvent.ACTION_UP, BALL_X, BALL_Y - 100);
		run(4000);
		int score = activity._game.getScore();
		assertTrue("score " + score, score >= 2);

		touch(MotionEvent.ACTION_DOWN, BALL_X, BALL_Y);
		for (int i = 1; i <= 18; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			touch(MotionEvent.ACTION_MOVE, BALL_X, BALL_Y + (i <= 10 ? 6 * i : 60 - 20 * (i - 10)));
		}
		touch(MotionEvent.ACTION_UP, BALL_X, BALL_Y - 100);
		run(4000);
		assertTrue("score " + activity._game.getScore(), activity._game.getScore() >= score + 2);
	}

	@Test
	public void aBallOutsideTheRingIsBouncedAndScoresNothing() {
		BasketBall ball = balls[0];
		ball.setPosition(rim.getX() + 100, rim.getY() - 80, rim.getZ());
		ball.prepareShooting(0, 10, 0);
		run(500);
		assertEquals(1, ball.getCollide());
		assertTrue(ball.getSpeedx() > 0);
		run(4000);
		assertEquals(0, activity._game.getScore());
		assertTrue(layer.isAllBallsStop());
	}

	@Test
	public void weakOrSidewaysFlicksMissAndTheBallComesBack() {
		flick(BALL_X, BALL_Y, 0, -30);
		run(4000);
		flick(BALL_X, BALL_Y, 100, 0);
		run(4000);
		assertEquals(0, activity._game.getScore());
		assertTrue(layer.isAllBallsStop());
		assertEquals(BALL_X, balls[1].getX(), 0.01f);
	}

	@Test
	public void theRimFollowsTheLevelsActions() {
		run(11000);
		assertEquals(240, rim.getX(), 0.01f);

		activity._game.restart(new LevelManager().gotoLevel(1));
		activity._game.onStart();
		// Stage 2 moves the rim from the middle to the left end between 10 and 14.8 s.
		run(12400);
		assertEquals(240 - 0.25f * 302, rim.getX(), 0.5f);
		run(2600);
		assertEquals(240 - 0.5f * 302, rim.getX(), 0.5f);
	}

	@Test
	public void afterTheLastRunBallsStopOnlyOnceBack() {
		layer.testShooting();
		layer.allBallsLastRun();
		run(1000);
		assertFalse(layer.isAllBallsStop());
		assertNull(layer.findPickUp(balls[1].getX(), balls[1].getY()));
		run(4000);
		assertTrue(layer.isAllBallsStop());
	}
}
