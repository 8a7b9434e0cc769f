package com.game.utils;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.game.basketball.GameContext;

/**
 * Base of every screen: the frame loop updates, draws and hands touches to the current adapter.
 */
public abstract class IGameAdapter {

	public interface AdapterCallBack {
		void onFirstShow(int id);

		void onEvent(int id, int event);
	}

	protected GameContext _context;
	protected int _id;
	protected boolean _drawSmall;

	public IGameAdapter(GameContext context, int id) {
		_context = context;
		_id = id;
	}

	public abstract void onStart();

	public abstract void onStop();

	public abstract void reset();

	public abstract void updateModel(GameContext context);

	public abstract void onDrawFrameCore(Canvas canvas, GameContext context);

	public void onPause() {
	}

	public void onResume() {
	}

	/**
	 * No game time passes while a paused adapter is current.
	 */
	public boolean isPaused() {
		return false;
	}

	public void onDrawFrame(Canvas canvas, GameContext context) {
		canvas.save();
		canvas.scale(GameSettings.scale, GameSettings.scale);
		onDrawFrameCore(canvas, context);
		canvas.restore();
	}

	public boolean onTouch(float x, float y, MotionEvent event) {
		return false;
	}
}
