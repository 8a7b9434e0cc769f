/*
 * Base for overlay menus that slide in over another adapter, take touches, then slide back out. A
 * FloatCounter running from 0 to the menu width at the given speed drives the horizontal draw
 * offset. updateModel steps through fade-in, touch, fade-out and finish states, and onDrawFrame
 * draws the underlying adapter beneath the sliding menu. Subclasses supply drawCurrent and call
 * fadeOut from a click handler. onStart must run before each showing to rewind the counter, state
 * and last click.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.game.basketball.GameContext;
import com.game.utils.GameSettings;
import com.game.utils.IGameAdapter;
import com.game.utils.model.FloatCounter;
import com.game.utils.model3d.Texture;

public abstract class AnimtionMenu extends MenuAdapter {

	/**
	 * Releases and then reloads the texture so its bitmap is present, draws it at the origin with
	 * the context paint, then releases it again, so the bitmap is held only for this draw.
	 */
	public static void drawAnimationFrame(GameContext context,
			Texture celebrateTexture, Canvas canvas) {
		canvas.save();
		context._gltextures.releaseTexture(celebrateTexture);
		context._gltextures.loadedTexutre(celebrateTexture);
		canvas.drawBitmap(celebrateTexture._bitmap, 0, 0, context.getPaint());
		context._gltextures.releaseTexture(celebrateTexture);
		canvas.restore();
	}

	protected float _drawOffsetx;
	protected IGameAdapter _under;
	protected static final int STATE_FADEIN = 0;
	protected static final int STATE_ONTOUCH = 1;
	protected static final int STATE_FADEOUT = 2;
	protected static final int STATE_FINISH = 3;

	protected int _status = STATE_FADEIN;

	private FloatCounter _senceCounter;

	public AnimtionMenu(GameContext context, AdapterCallBack callBack,
			IGameAdapter under, float speed, int id, float width, float height) {
		super(context, id, width, height);
		_under = under;
		_callback = callBack;
		_senceCounter = new FloatCounter(0, _width, speed, true);
	}

	/**
	 * -1 means no button was chosen since onStart; subclasses store the id of the clicked button
	 * here.
	 */
	protected int _lastclick = -1;

	private AdapterCallBack _callback;

	public void setUnderAdapter(IGameAdapter under) {
		_under = under;
	}

	@Override
	public void onStart() {
		_senceCounter.setValue(0);
		_senceCounter.restart();
		_status = STATE_FADEIN;
		_lastclick = -1;
	}

	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {
		// During slides the underlying adapter draws first, so it shows wherever the menu has not
		// reached; while touchable only the menu draws, and once finished only the underlying
		// adapter draws.
		switch (_status) {
		case STATE_FADEIN:
		case STATE_FADEOUT:
			_under.onDrawFrame(canvas, context);
			canvas.save();
			canvas.scale(GameSettings.scale, GameSettings.scale);
			canvas.translate(_drawOffsetx, 0);
			drawCurrent(canvas, context);
			canvas.restore();
			break;
		case STATE_ONTOUCH:
			canvas.save();
			canvas.scale(GameSettings.scale, GameSettings.scale);
			drawCurrent(canvas, context);
			canvas.restore();
			break;
		case STATE_FINISH:
			_under.onDrawFrame(canvas, context);
			break;
		}
	}
	
	@Override
	public boolean onTouch(float logicalx, float logicaly, MotionEvent event) {
		// Buttons get touches only while the menu is fully in; during slides and after finishing
		// the touch is swallowed by returning true.
		if(_status==AnimtionMenu.STATE_ONTOUCH){
			return super.onTouch(logicalx, logicaly, event);
		}
		return true;
	}

	protected abstract void drawCurrent(Canvas canvas, GameContext context);

	@Override
	public void updateModel(GameContext context) {
		switch (_status) {
		case STATE_FADEIN:
			_senceCounter.update(context.getStride());
			if (_senceCounter.isFinished()) {
				// fadeOut() sends BEGIN_FADEOUT when the slide-out starts, and 0 is sent when it
				// ends.
				_callback.onEvent(_id, FADEIN_FINISHED);
				_status = STATE_ONTOUCH;
				_drawOffsetx = 0;
			} else {
				// Offset shrinks from the width toward 0, sliding the menu in from the right; for
				// example width 480 and counter 120 give offset 360.
				_drawOffsetx = _width - _senceCounter.getValue();
			}
			break;
		case STATE_FADEOUT:
			_senceCounter.update(context.getStride());
			if (_senceCounter.isFinished()) {
				_status = STATE_FINISH;
				_drawOffsetx = _width;
				_callback.onEvent(_id, 0);
			} else {
				// Offset grows from 0 toward the width, pushing the menu back off to the right.
				_drawOffsetx = _senceCounter.getValue();
			}
			break;
		}
	}

	public int getLastClick() {
		return _lastclick;
	}

	protected void fadeOut() {
		// Rewinding the counter lets the slide-out reuse the same 0-to-width range as the
		// slide-in.
		_senceCounter.setValue(0);
		_senceCounter.restart();
		_status = STATE_FADEOUT;
		_callback.onEvent(_id, BEGIN_FADEOUT);
	}

}
