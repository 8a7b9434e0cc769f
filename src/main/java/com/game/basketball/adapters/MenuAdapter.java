/*
 * Base for menu screens: it keeps the screen size, the ad strip height and an array of buttons,
 * draws the buttons and turns raw touch events into button clicks. On each event, updateButtonStat
 * marks the buttons under the finger as pressed. Down remembers which button was hit, and up fires
 * buttonClicked only if it is the same button. Subclasses assign _buttons and override
 * buttonClicked and onChange.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.game.basketball.GameContext;
import com.game.basketball.view.AbstractButton;
import com.game.basketball.view.Button;
import com.game.utils.IGameAdapter;
import com.game.utils.model3d.AbstractGLTextures;
import com.game.utils.model3d.Texture;

public class MenuAdapter extends IGameAdapter {

	public static final int FADEIN_FINISHED = 1;
	public static final int BEGIN_FADEOUT = 2;
	protected float _width;
	protected float _height;
	protected float _adsViewHeight;

	/**
	 * A subclass must set this before any drawing or touch handling, because both loops read its
	 * length.
	 */
	protected AbstractButton[] _buttons;

	/**
	 * Index of the button under the finger at ACTION_DOWN, or -1 when there was none.
	 */
	protected int _downbutton;

	public MenuAdapter(GameContext context, int id, float width, float height) {
		super(context, id);
		_width = width;
		_height = height;
	}

	@Override
	public void updateModel(GameContext context) {

	}

	public void onChange(float ads_height) {

	}

	protected Button createButton(AbstractGLTextures textures, int normalId,
			int downId) {
		// Uses separate textures for the released and pressed looks; the one-id overload below
		// uses the same texture for both.
		return new Button(textures.getGLTexture(normalId), textures
				.getGLTexture(downId));
	}

	protected Button createButton(AbstractGLTextures textures, int id) {
		Texture t = textures.getGLTexture(id);
		return new Button(t, t);
	}

	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		drawButtons(canvas, context);
	}

	protected void drawButtons(Canvas canvas, GameContext context) {
		for (int i = 0; i < _buttons.length; i++) {
			_buttons[i].drawing(context, null, canvas);
		}
	}

	protected void buttonClicked(AbstractButton button) {

	}

	public boolean onTouch(float x, float y, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			_downbutton = updateButtonStat(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			updateButtonStat(x, y);
			break;
		case MotionEvent.ACTION_UP:
		// Cancel clears the pressed state like up, but never clicks.
		case MotionEvent.ACTION_CANCEL:

			int clickButton = updateButtonStat(x, y);
			unClickAll();
			// a click counts only when released over the button it started on
			if (event.getAction() == MotionEvent.ACTION_UP && clickButton == _downbutton && clickButton != -1) {
				buttonClicked(_buttons[clickButton]);
			}
			break;
		}
		// Every touch is consumed, whether or not it hit a button.
		return true;
	}

	protected int updateButtonStat(float x, float y) {
		// Every button under (x, y) is set pressed, but only the lowest index is returned, so with
		// overlapping buttons the click goes to the first one in the array.
		int clickButton = -1;
		int len = _buttons.length;
		for (int i = 0; i < len; i++) {
			AbstractButton bt = _buttons[i];
			if (bt.isTouched(x, y)) {
				if (clickButton == -1) {
					clickButton = i;
				}
				bt.setClick(true);
			} else {
				bt.setClick(false);
			}
		}
		return clickButton;
	}

	protected void unClickAll() {
		int len = _buttons.length;
		for (int i = 0; i < len; i++) {
			AbstractButton bt = _buttons[i];
			bt.setClick(false);
		}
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
