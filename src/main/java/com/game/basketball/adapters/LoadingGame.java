/*
 * Adapter created with an id whose update, draw, start, stop and reset all do nothing; it keeps no
 * state of its own.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.IGameAdapter;

public class LoadingGame extends IGameAdapter {

	public LoadingGame(GameContext context, int id) {
		super(context, id);
	}

	@Override
	public void updateModel(GameContext context) {

	}

	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void reset() {

	}

}
