/*
 * A plain View that passes its size changes, draws and touches to the GameActivity hosting it. The
 * casts mean it works only inside that activity.
 */
package com.game.basketball3d;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands its size, drawing and touches to the activity, which runs the game.
 */
public class GameView extends View {

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This runs on first layout and on every resize, and each call recomputes GameSettings.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		((GameActivity) getContext()).onViewSized(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		((GameActivity) getContext()).drawFrame(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return ((GameActivity) getContext()).onTouch(event);
	}
}
