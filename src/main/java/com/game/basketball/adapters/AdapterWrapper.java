/*
 * Screen adapter that draws nothing itself and only reports its first drawn frame: whichever draw
 * entry point runs first clears the first-run flag and calls the callback's onFirstShow with this
 * adapter's id, once per reset. It holds an inner adapter that callers can swap and read, but none
 * of its lifecycle methods forward to it.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.IGameAdapter;

public  class AdapterWrapper extends IGameAdapter {
	
	public AdapterWrapper(GameContext context, int id , IGameAdapter adapter ,AdapterCallBack callback) {
		super(context, id);
		_inner=adapter;
		_callback  = callback;
		reset();
	}
	
	public void reset() {
		_firstRun=true;
	}

	protected IGameAdapter _inner;
	/**
	 * Set by reset and cleared by the first draw; volatile so a write is seen by any thread that
	 * reads it through isFirstRun.
	 */
	protected volatile boolean _firstRun;
	
	protected AdapterCallBack _callback;
	
	
	public void setInner(IGameAdapter adapter){
		_inner=adapter;
	}
	
	public IGameAdapter getInner(){
		return _inner;
	}
	
	public boolean isFirstRun(){
		return _firstRun;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void updateModel(GameContext context) {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean isPaused() {
		// Reports paused in every state.
		return true;
	}
	
	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		if(_firstRun){
			_firstRun=false;
			_callback.onFirstShow(_id);
		}
	}
	


	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {
		if(_firstRun){
			_firstRun=false;
			_callback.onFirstShow(_id);
		}
	}
}
