package com.game.utils.model;

import android.content.Context;
import android.os.Handler;

import com.game.basketball.Constants;

/**
 * Sends the adapters' messages to the activity's handler and keeps the frame's stride and the game
 * time, which stands still while the current adapter is paused.
 */
public class AbstractContext {

	protected Handler _handler;
	private float _stride = 1;
	private long _gameTime;

	public AbstractContext(Context activity, Handler handler) {
		_handler = handler;
	}

	public void sendMessage(int what) {
		_handler.sendEmptyMessage(what);
	}

	public void sendMessage(int what, int arg1) {
		_handler.sendMessage(_handler.obtainMessage(what, arg1, 0));
	}

	/**
	 * The last frame's duration in units of NANO_RADIO: 1.0 for a 50 ms frame.
	 */
	public float getStride() {
		return _stride;
	}

	public void nextFrame(long frameNanos, boolean paused) {
		_stride = frameNanos / Constants.NANO_RADIO;
		if (!paused) {
			_gameTime += frameNanos / 1000000;
		}
	}

	public long getGameTime() {
		return _gameTime;
	}

	public Timer createTimer() {
		return new Timer(this);
	}
}
