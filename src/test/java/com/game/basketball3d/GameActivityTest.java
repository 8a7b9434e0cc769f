/*
 * Runs the game through its screens on the design screen: cover, stage, game over, level up and
 * pause. Taps, flicks and frame runs come from GameTestBase. Each test reads the current screen
 * through activity._current and the shown numbers through private fields. Run lengths are the
 * stage time plus one second.
 */
package com.game.basketball3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.game.basketball.adapters.CoverAdapter;
import com.game.basketball.adapters.Game;
import com.game.basketball.model.BasketBall;
import com.game.basketball.view.LineDrawable;
import com.game.basketball.view.BallLayer;
import com.game.utils.CCPrefs;
import com.game.utils.GameSettings;
import com.game.utils.model.DrawAble;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

public class GameActivityTest extends GameTestBase {

	@Test
	public void launchShowsTheCoverBelowTheAdStrip() {
		assertSame(activity._cover, activity._current);
		// The cover starts 50 below the top, the height given to the ad strip.
		assertEquals(50f, (Float) field(activity._cover, "_adsViewHeight"), 0.01f);
	}

	@Test
	public void aMenuButtonClicksOnlyWhenReleasedWhereItWasPressed() {
		// First pressed on START and released on SOUND, then pressed on START and released off
		// every button. Neither counts, so the cover stays and sound stays on.
		touch(MotionEvent.ACTION_DOWN, CENTRE_X, START_Y);
		touch(MotionEvent.ACTION_UP, CENTRE_X, SOUND_Y);
		touch(MotionEvent.ACTION_DOWN, CENTRE_X, START_Y);
		touch(MotionEvent.ACTION_UP, 20, 780);
		run(500);
		assertSame(activity._cover, activity._current);
		assertTrue(CoverAdapter.sIsSoundOn);
	}

	/**
	 * Both sound buttons share a place: the second tap reaches SOUND OFF only if the hidden SOUND ON
	 * is passed over.
	 */
	@Test
	public void soundButtonSwitchesTheSoundAndEffectsFollowIt() {
		ShadowSoundPool pool = shadowOf((android.media.SoundPool) field(activity._sound, "_pool"));
		tap(CENTRE_X, SOUND_Y);
		assertFalse(CoverAdapter.sIsSoundOn);
		assertFalse(CCPrefs.getBoolean(activity, "sound", true));
		// The test expects effect 1 to be the swish, and it is not played while sound is off.
		activity._context.playEffect(1);
		assertFalse(pool.wasResourcePlayed(R.raw.swish));

		tap(CENTRE_X, SOUND_Y);
		// The stored setting is read with false as default, so true here shows it was written back
		// on.
		assertTrue(CCPrefs.getBoolean(activity, "sound", false));
		activity._context.playEffect(1);
		assertTrue(pool.wasResourcePlayed(R.raw.swish));
	}

	@Test
	public void startOpensStageOne() {
		tap(CENTRE_X, START_Y);
		assertSame(activity._game, activity._current);
		assertEquals("1", title("_stage"));
		assertEquals("30", title("_target"));
		assertEquals("45", title("_time"));
	}

	@Test
	public void aFlickScoresAndTheBallComesBack() {
		tap(CENTRE_X, START_Y);
		BallLayer layer = (BallLayer) field(activity._game, "_ballLayer");
		// A tap on the waiting ball is not a throw: the balls are still at rest afterwards.
		tap(BALL_X, BALL_Y);
		run(500);
		assertTrue(layer.isAllBallsStop());

		flick(BALL_X, BALL_Y, 0, -100);
		assertFalse(layer.isAllBallsStop());
		run(4000);
		int score = activity._game.getScore();
		// The throw may score 2 or 3, and the title must show the same value.
		assertTrue("score " + score, score == 2 || score == 3);
		assertEquals(String.valueOf(score), title("_score"));
		assertTrue(layer.isAllBallsStop());
		BasketBall ball = ((BasketBall[]) field(layer, "_balls"))[1];
		assertEquals(BALL_X, ball.getX(), 0.01f);
		// The ball's own y is the screen y less 136, here 567.
		assertEquals(BALL_Y - 136, ball.getY(), 0.01f);
	}

	@Test
	public void timeUpUnderTheTargetIsGameOverAndRetryStartsAgain() {
		tap(CENTRE_X, START_Y);
		flick(BALL_X, BALL_Y, 0, -100);
		run(46000);
		assertSame(activity._gameover, activity._current);
		assertEquals("2", shown(activity._gameover, "_scorenum"));
		// The name's top must lie below the score line's y less 50.
		float score = ((LineDrawable) field(activity._gameover, "_finalscore")).getY() - 50;
		assertTrue("name " + activity._gameover.getUserNameTop(), activity._gameover.getUserNameTop() > score);

		run(1000);
		tap(CENTRE_X, MENU_BUTTON_Y);
		run(1000);
		assertSame(activity._game, activity._current);
		assertEquals(0, activity._game.getScore());
		assertEquals("1", title("_stage"));
		assertEquals("45", title("_time"));
	}

	/** A screen shorter than the design: START and RETRY sit higher. */
	@Test
	@Config(qualifiers = "w480dp-h640dp-port-mdpi")
	public void gameOverOnAShortScreenShowsItsLinesAndRetryStartsAgain() {
		// At 640 high the small-screen flag is set. START is tapped at 288, and the ball sits 407
		// below 136.
		assertTrue(GameSettings.smallScreen);
		tap(CENTRE_X, 288);
		flick(BALL_X, 136 + 407, 0, -100);
		run(46000);
		assertSame(activity._gameover, activity._current);
		float shift = (Float) field(activity._gameover, "_adsViewHeight");
		// Subtracting the ad strip height gives screen positions. The title must be on screen, and
		// the score line's top must be below it.
		float title = ((DrawAble) field(activity._gameover, "_gameover")).getY() - shift;
		LineDrawable score = (LineDrawable) field(activity._gameover, "_finalscore");
		assertTrue("title " + title, title > 0 && title < 640);
		assertTrue("score " + score.getY(), score.getY() - score.getHeight() - shift > title);
		assertTrue("name", activity._gameover.getUserNameTop() > score.getY() - shift);

		run(1000);
		tap(CENTRE_X, 518);
		run(1000);
		assertSame(activity._game, activity._current);
		assertEquals(0, activity._game.getScore());
		assertEquals("1", title("_stage"));
	}

	@Test
	public void targetReachedLevelsUpNextKeepsTheScoreAndHomeGoesBack() {
		tap(CENTRE_X, START_Y);
		// Twelve swishes give 36, which is 3 each, passing the target of 30.
		scoreSwishes(3);
		// The swishes took 15 s, so 31 s more ends the 45 s stage with a second spare.
		run(46000 - 15000);
		assertSame(activity._levelUp, activity._current);
		assertEquals("1", shown(activity._levelUp, "_stagenum"));
		assertEquals("36", shown(activity._levelUp, "_scorenum"));

		run(1000);
		tap(NEXT_X, MENU_BUTTON_Y);
		run(1000);
		assertSame(activity._game, activity._current);
		assertEquals("2", title("_stage"));
		assertEquals("55", title("_target"));
		assertEquals("36", title("_score"));

		scoreSwishes(2);
		// Eight more swishes bring the score to 60 against 55. Their 10 s plus 26 s ends the 35 s
		// stage.
		run(36000 - 10000);
		assertSame(activity._levelUp, activity._current);
		run(1000);
		tap(HOME_X, MENU_BUTTON_Y);
		run(1000);
		assertSame(activity._cover, activity._current);
	}

	/** Rounds of four swishes, five seconds each. */
	private void scoreSwishes(int rounds) {
		Game game = activity._game;
		for (int i = 0; i < rounds; i++) {
			for (int b = 0; b < 4; b++) {
				game.testShooting();
			}
			run(5000);
		}
	}

	@Test
	public void pauseStopsTheClockAndResumeGoesBackToPlay() {
		tap(CENTRE_X, START_Y);
		run(1000);
		long before = activity._game.getTimePass();
		// Pausing the activity shows the pause screen. Resuming the activity alone leaves the
		// clock stopped through 2 s of frames.
		controller.pause();
		assertSame(activity._pause, activity._current);
		controller.resume();
		run(2000);
		assertEquals(before, activity._game.getTimePass());

		// The RESUME button returns to play, and the clock runs again.
		tap(CENTRE_X, RESUME_Y);
		assertSame(activity._game, activity._current);
		run(1000);
		assertTrue(activity._game.getTimePass() > before);
	}
}
