/*
 * Overlay that draws the wrapped game adapter, then dims it with a translucent grey and shows a
 * centred resume button. Touches stop at this overlay: an event on the button sends message 2 to
 * the context, and nothing is forwarded to the inner adapter.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.view.Button;
import com.game.utils.GameSettings;
import com.game.utils.IGameAdapter;
import com.game.utils.model3d.Texture;

public class PauseGame extends AdapterWrapper {

	private Button _resumebutton;
	private int _bgcolor;

	public PauseGame(GameContext context, IGameAdapter inner,
			IGameAdapter.AdapterCallBack callback) {
		super(context, AdapterConstants.PAUSE_ADAPTER, inner, callback);
		// An alpha of 51 out of 255 gives roughly a 20% grey tint over the paused frame.
		_bgcolor = Color.argb(51, 51, 51, 51);

		Texture t = context._gltextures.getGLTexture(GLTextures800.REPLAY_BUTTON);
		_resumebutton = new Button(t, t);
		_resumebutton
				.setPosition(GameSettings.screenWidth * 0.5f, GameSettings.screenHeight * 0.5f);
		_resumebutton.aline(-0.5f, -0.5f);
	}

	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {
		_inner.onDrawFrame(canvas, context);
		canvas.save();
		// The inner frame is drawn first, so the overlay lands on top; only the overlay gets
		// GameSettings.scale here.
		canvas.scale(GameSettings.scale, GameSettings.scale);
		onDrawFrameCore(canvas, context);
		canvas.restore();
		super.onDrawFrame(canvas, context);
	}

	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		canvas.drawColor(_bgcolor);
		_resumebutton.drawing(context, null, canvas);
	}

	@Override
	public void updateModel(GameContext context) {
		
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Checked on every action type, whether down, move or up, so a single press can send the
		// message more than once.
		if (_resumebutton.isTouched(x, y)) {
			_context.sendMessage(2);
		}
		return true;
	}

}
