/*
 * Loads three effects under ids 1, 2 and 5, plus one background track, when constructed.
 * playEffect and playBackground check the sound flag, and turning sound off also stops the
 * background stream.
 */
package com.game.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.game.basketball3d.R;

/**
 * Effects by id and one looping background track, all through one SoundPool. Nothing plays while
 * the sound is off.
 */
public class SoundManager {

	private SoundPool _pool;
	private SparseIntArray _effects = new SparseIntArray();
	private int _background;
	private int _backgroundStream;
	private boolean _soundOn = true;

	public SoundManager(Context context) {
		_pool = new SoundPool.Builder().setMaxStreams(4).build();
		_effects.put(1, _pool.load(context, R.raw.swish, 1));
		_effects.put(2, _pool.load(context, R.raw.time_up, 1));
		_effects.put(5, _pool.load(context, R.raw.tick, 1));
		_background = _pool.load(context, R.raw.gameover, 1);
	}

	public void setSoundOn(boolean on) {
		_soundOn = on;
		if (!on) {
			endBackground();
		}
	}

	public void playEffect(int id) {
		if (_soundOn) {
			// An id that was never loaded makes SparseIntArray return 0.
			_pool.play(_effects.get(id), 1, 1, 1, 0, 1);
		}
	}

	public void playBackground() {
		if (_soundOn) {
			// A loop count of -1 repeats the track until stopped, and the stream id is kept for
			// endBackground.
			_backgroundStream = _pool.play(_background, 1, 1, 0, -1, 1);
		}
	}

	public void endBackground() {
		// Before any playBackground call, the stored stream id is still 0.
		_pool.stop(_backgroundStream);
	}
}
