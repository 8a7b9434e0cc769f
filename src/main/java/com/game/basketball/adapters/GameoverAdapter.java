/*
 * Builds and lays out the game-over screen: a cup background, a game-over title, a name label, a
 * final-score line and a single retry button. setFinalScore feeds the score into the number
 * drawable. Every position comes from onChange, which takes the ad strip height and switches to
 * the small-screen layout when GameSettings.smallScreen is set. Drawing and touch both shift by
 * the stored ad height, so hit tests line up with what is drawn. A retry click starts the fade-out
 * and reports the button id to the context.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.view.AbstractButton;
import com.game.basketball.view.Button;
import com.game.basketball.view.LineDrawable;
import com.game.basketball.view.NumberDrawable;
import com.game.utils.GameSettings;
import com.game.utils.IGameAdapter;
import com.game.utils.model.DrawAble;
import com.game.utils.model3d.Texture;

public class GameoverAdapter extends AnimtionMenu {
	/**
	 * Fixed layout offsets: the left edges of the score and name lines, the name's drop below the
	 * score line, and the gap kept between the cup and the retry button in the tall layout.
	 */
	private float _ballMarginLeft;
	private float _nameMargin;
	private float _nameOffsetY;
	private float _ballButtonMargin;

	private NumberDrawable _scorenum;
	private LineDrawable _finalscore;
	private DrawAble _bgCup;
	private DrawAble _gameover;
	private DrawAble _yourname;
	private Button _retry;

	public GameoverAdapter(GameContext context,
			IGameAdapter.AdapterCallBack callback, IGameAdapter under,
			float width, float height) {

		super(context, callback, under, 50, AdapterConstants.GAMEOVER_ADAPTER, width, height);
		_ballMarginLeft = 90;
		_nameMargin = 40;
		_nameOffsetY = 47;
		_ballButtonMargin = 120;

		_bgCup = new DrawAble(context._gltextures.getGLTexture(GLTextures800.GAMEOVER_FINAL_BG));

		GLTextures800 textures = context._gltextures;
		_retry = createButton(textures, GLTextures800.RETRY_NORMAL, GLTextures800.RETRY_PRESSED);
		_retry.setButtonId(ButtonIds.BUTTON_RETRY);

		_gameover = new DrawAble(textures.getGLTexture(GLTextures800.GAME_OVER));
		_gameover.aline(-0.5f, -0.5f);
		_yourname = new DrawAble(textures.getGLTexture(GLTextures800.YOUR_NAME));
		_yourname.aline(0, -1);

		Texture numberTexture = textures.getGLTexture(GLTextures800.GAMEOVER_NUMBER);
		_scorenum = new NumberDrawable(numberTexture, -4.5f, 10);
		_scorenum.setAline(0, -1);
		DrawAble finalscore = new DrawAble(textures.getGLTexture(GLTextures800.GAMEOVER_FINALSCORE));
		// The label and the number are combined in one LineDrawable, which is why setFinalScore
		// marks this line dirty after changing the number.
		_finalscore = new LineDrawable(new DrawAble[] { finalscore, _scorenum }, 0);
		_finalscore.setAline(0, -1);
		_buttons = new AbstractButton[] { _retry };

	}

	public void setFinalScore(int score) {
		_scorenum.setNumber(score);
		_finalscore.markDrity();
	}

	protected void buttonClicked(AbstractButton button) {
		switch (button.getButtonId()) {
		case ButtonIds.BUTTON_RETRY:
			_lastclick = button.getButtonId();
			fadeOut();
			break;
		}
		// Runs for every button after any retry-specific handling, sending message 4 with the
		// clicked id to the context.
		_context.sendMessage(4, button
				.getButtonId());
	}

	public void onChange(float ads_height) {
		_adsViewHeight = ads_height;
		if (GameSettings.smallScreen) {
			onChangeSmall(ads_height);
		} else {
			float bwidth = _retry.getWidth();

			// Padding derives from the button width; with bwidth 84 the top and bottom margins are
			// 58.8.
			float leftPadding = bwidth * 0.7f;
			float topPadding = leftPadding;
			float topMargin = 0;
			float bottomMargin = topPadding;
			float screenHeight = _height - ads_height;
			float contentHeight = screenHeight - topMargin - bottomMargin;
			// cupHeight holds half the cup texture's height and is used as the offset for the
			// score and name lines.
			float cupHeight = _bgCup.getHeight() * 0.5f;
			// The height left after the button, the button gap and half the cup is split evenly
			// above and below. With height 800, ads 50, bwidth 84 and a 500-high cup, content is
			// 691.2 and realMargin is (691.2 - 84 - 120 - 250) / 2 = 118.6.
			float realMargin = (contentHeight - bwidth - _ballButtonMargin - cupHeight) * 0.5f;

			// In that example cupY = 800 - 58.8 - 118.6 = 622.6, and the score line sits 250 above
			// it.
			float cupY = _height - bottomMargin - realMargin;
			_bgCup.setY(cupY);
			_bgCup.aline(0, -1);
			_finalscore.setPosition(_ballMarginLeft, cupY - cupHeight);
			_yourname.setPosition(_nameMargin, cupY - cupHeight + _nameOffsetY);

			// The title includes ads_height because drawCurrent lifts everything by that amount.
			float gameoverCy = ads_height + realMargin;
			_gameover.setPosition(GameSettings.screenWidth * 0.5f, gameoverCy);

			float left = _width * 0.5f;
			float top = _height - bottomMargin;
			_retry.setPosition(left, top);
			_retry.aline(-0.5f, -1);
		}
	}

	private void onChangeSmall(float ads_height) {
		float bwidth = _retry.getWidth();

		// Half the tall screen's margins, and the cup is scaled down to the room left between the
		// ad strip and the button. With height 640, ads 50 and button 84 the cup is 447 high.
		float bottomMargin = bwidth * 0.35f;
		float cupY = _height - bottomMargin - bwidth - bottomMargin;
		// Math.min stops the cup from being enlarged; the scale stays 1 when the cup already fits.
		float cupScale = Math.min(1, (cupY - ads_height) / _bgCup.getHeight());
		float cupHeight = _bgCup.getHeight() * cupScale * 0.5f;
		_bgCup.setScale(cupScale, cupScale);
		_bgCup.setPosition(_width * (1 - cupScale) * 0.5f, cupY);
		_bgCup.aline(0, -1);
		_finalscore.setPosition(_ballMarginLeft, cupY - cupHeight);
		_yourname.setPosition(_nameMargin, cupY - cupHeight + _nameOffsetY);

		float gameoverCy = ads_height + cupHeight * 0.5f;
		_gameover.setPosition(GameSettings.screenWidth * 0.5f, gameoverCy);

		float left = _width * 0.5f;
		float top = _height - bottomMargin;
		_retry.setPosition(left, top);
		_retry.aline(-0.5f, -1);
	}

	protected void drawCurrent(Canvas canvas, GameContext context) {
		// The black fill is drawn before the translate, so it covers the whole area, ad strip
		// included.
		canvas.drawRect(0, 0, _width, _height, context.getBlackPaint());
		canvas.save();
		// Lifting by ads_height matches the offset that onChange built into the y positions.
		canvas.translate(0, -_adsViewHeight);
		_bgCup.drawing(context, null, canvas);
		_gameover.drawing(context, null, canvas);

		drawButtons(canvas, context);

		// Drawn after the buttons, so the name and score lines appear on top of them.
		_yourname.drawing(context, null, canvas);
		_finalscore.drawing(context, null, canvas);
		canvas.restore();
	}

	public boolean onTouch(float x, float y, MotionEvent event) {
		// Adds the ad height back so touch points match the lifted drawing.
		return super.onTouch(x, y + _adsViewHeight, event);
	}

	public float getUserNameTop() {
		// Removes the ad offset to turn the name label's layout y into screen space.
		return _yourname.getY() - _yourname.getHeight() - _adsViewHeight;
	}

	public float getUserNameHeight() {
		return _yourname.getHeight();
	}

}
