/*
 * Checks engine pieces without a running game: counters, the timer, texture loading, level actions
 * and number-line layout. Robolectric supplies resources and bitmaps.
 */
package com.game.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.game.basketball.GLTextures800;
import com.game.basketball.level.Action;
import com.game.basketball.level.GameLevel;
import com.game.basketball.level.LevelManager;
import com.game.basketball.view.LineDrawable;
import com.game.basketball.view.NumberDrawable;
import com.game.utils.model.AbstractContext;
import com.game.utils.model.DrawAble;
import com.game.utils.model.FloatCounter;
import com.game.utils.model.IntCounter;
import com.game.utils.model.Timer;
import com.game.utils.model3d.Texture;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {

	@Test
	public void countersFinishOrWrap() {
		// At 50 per stride, nine strides reach 450. The tenth reaches 500, which is clamped to 480
		// and finishes.
		FloatCounter slide = new FloatCounter(0, 480, 50, true);
		for (int i = 0; i < 9; i++) {
			slide.update(1);
		}
		assertFalse(slide.isFinished());
		slide.update(1);
		assertTrue(slide.isFinished());
		slide.update(1);
		assertEquals(480, slide.getValue(), 0);
		// restart clears only the flag, so the value is reset first.
		slide.setValue(0);
		slide.restart();
		assertFalse(slide.isFinished());

		// At half a frame per stride, 8.5 still reads 8. Then 9.0 wraps by the 9 frames to 0, and
		// at speed -1 the step to -1 wraps to 8.
		IntCounter frames = new IntCounter(0, 8, 0.5f);
		frames.setValue(8);
		frames.update(1);
		assertEquals(8, frames.getValue());
		frames.update(1);
		assertEquals(0, frames.getValue());
		frames.setSpeed(-1);
		frames.update(1);
		assertEquals(8, frames.getValue());
	}

	@Test
	public void timerCountsNoPausedFrame() {
		AbstractContext context = new AbstractContext(null, null);
		Timer timer = context.createTimer();
		// Frame lengths are in nanoseconds, 50 ms here. The test expects only the two unpaused 50
		// ms frames after recount to count, and a stride of 1 after a 50 ms frame.
		context.nextFrame(50000000L, false);
		timer.recount();
		context.nextFrame(50000000L, false);
		context.nextFrame(100000000L, true);
		context.nextFrame(50000000L, false);
		assertEquals(100, timer.getTimePass());
		assertEquals(1f, context.getStride(), 0);
	}

	@Test
	public void aTextureNotPreloadedIsLoadedAndReleased() {
		GLTextures800 textures = new GLTextures800(RuntimeEnvironment.getApplication().getResources(),
				"images", GLTextures800.MAX_TEXTURE);
		textures.prepareLoading();
		// The shadow is preloaded, while the celebration frame waits for loadedTexutre.
		assertNotNull(textures.getGLTexture(GLTextures800.BALL_SHADOW)._bitmap);
		Texture frame = textures.getGLTexture(GLTextures800.CELEBRATION_01);
		assertNull(frame._bitmap);
		textures.loadedTexutre(frame);
		Bitmap bitmap = frame._bitmap;
		assertNotNull(bitmap);
		textures.releaseTexture(frame);
		assertNull(frame._bitmap);
		assertTrue(bitmap.isRecycled());
	}

	@Test
	public void levelActionsRunInTurnAndFinishedOnesArePooled() throws Exception {
		LevelManager levels = new LevelManager();
		GameLevel level = levels.gotoLevel(1);
		// gotoLevel(1) is the second stage: target 55, 35 s, and a first action from 10 s that is
		// still current at 14 s.
		assertEquals(55, level.getTargetScore());
		assertEquals(35, level.getTime());
		Action first = level.getAction(0);
		assertEquals(10000, first.getStart());
		assertSame(first, level.getAction(14000));
		first.finish();
		Action second = level.getAction(15000);
		assertEquals(1, second.getIndex());
		// After a long frame the actions that ended meanwhile are passed over.
		second.finish();
		// Runs on a daemon thread with a 5 s limit, so a looping getAction fails the test instead
		// of hanging it.
		FutureTask<Action> afterLongFrame = new FutureTask<Action>(() -> level.getAction(26000));
		Thread thread = new Thread(afterLongFrame);
		thread.setDaemon(true);
		thread.start();
		assertEquals(3, afterLongFrame.get(5, TimeUnit.SECONDS).getIndex());

		// The next level takes its actions from the pool, last pooled first.
		assertSame(level, levels.gotoLevel(2));
		level.gotoAction(3, 0, 0);
		assertSame(first, level.currentAction());
	}

	@Test
	public void aLineIsLaidOutAgainAfterItsNumberChanged() {
		NumberDrawable number = new NumberDrawable(new Texture("n.png", 290, 41, 1, 10), 0, 10);
		number.setAline(0, -1);
		LineDrawable line = new LineDrawable(new DrawAble[] { new DrawAble(new Texture("l.png", 100, 20)),
				number }, 10);
		line.setAline(-0.5f, -0.5f);
		line.setPosition(240, 100);
		// 139 is the first item's 100, a gap of 10 and one 29-wide digit cell (290 / 10). The
		// number starts 110 from the left edge of the line, which is centred on 240.
		assertEquals(240 - 139 / 2f + 110, number.getX(), 0.01f);
		assertEquals(100 - 41 / 2f, number.getY(), 0.01f);

		number.setNumber(123);
		// Three digits take 87, so the width becomes 197 once the line is marked to lay out again.
		line.markDrity();
		assertEquals(197, line.getWidth(), 0.01f);
		assertEquals(240 - 197 / 2f + 110, number.getX(), 0.01f);
	}
}
