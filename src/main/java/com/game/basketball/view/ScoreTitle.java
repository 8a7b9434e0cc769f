/*
 * Builds the title bar's pieces once from the texture set. It picks the small-screen positions and
 * tip scale when GameSettings.smallScreen is set, so that flag must be decided before
 * construction. reset writes the stage (index plus one) and the target into their rows and lays
 * the rows out again. showScoreAndTime refreshes the two counters. A shown tip counts down by the
 * frame stride in update and is dropped when the count reaches zero. drawing paints the
 * background, the counters, the two rows, and then any tip.
 */
package com.game.basketball.view;

import android.graphics.Canvas;

import com.game.basketball.Constants;
import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.level.GameLevel;
import com.game.utils.GameSettings;
import com.game.utils.model.DrawAble;
import com.game.utils.perspective.Perspective3d;

/**
 * The title bar above the court: score, seconds left, stage, target, and a tip after a basket.
 */
public class ScoreTitle {

	/** How long a tip shows, in strides (one second). */
	private static final float TIP_STRIDES = 20;
	/**
	 * Vertical centre of both rows, since their y alignment of -0.5 centres them on it.
	 */
	private static final float LINE_Y = 115;
	/**
	 * The stage row is left-aligned at this margin, and the target row is right-aligned at
	 * BG_WIDTH minus it.
	 */
	private static final float LINE_MARGIN = 20;

	private DrawAble _background;
	private NumberDrawable _score;
	private NumberDrawable _time;
	private NumberDrawable _stage;
	private NumberDrawable _target;
	private LineDrawable _stageLine;
	private LineDrawable _targetLine;
	private DrawAble _tip2;
	private DrawAble _tip3;
	private DrawAble _tip;
	private float _tipLeft;

	public ScoreTitle(GLTextures800 textures) {
		boolean small = GameSettings.smallScreen;
		_background = new DrawAble(textures.getGLTexture(GLTextures800.ELECTRIC));
		_score = new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_SCORE), 0, 10);
		_score.setAline(0, -0.5f);
		_score.setPosition(small ? Constants.SCORE_X_S : Constants.SCORE_X, small ? Constants.SCORE_Y_S
				: Constants.SCORE_Y);
		_time = new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_TIME), 0, 10);
		// An x alignment of -1 anchors the time at its right edge, so extra digits grow leftward
		// from TIME_X.
		_time.setAline(-1, -0.5f);
		_time.setPosition(small ? Constants.TIME_X_S : Constants.TIME_X, small ? Constants.SCORE_Y_S
				: Constants.SCORE_Y);

		_stage = new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_NUMBER), 0, 10);
		_stageLine = new LineDrawable(new DrawAble[] {
				new DrawAble(textures.getGLTexture(GLTextures800.TITLE_STAGE)), _stage }, 6);
		_stageLine.setAline(0, -0.5f);
		_stageLine.setPosition(LINE_MARGIN, LINE_Y);
		_target = new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_NUMBER), 0, 10);
		_targetLine = new LineDrawable(new DrawAble[] {
				new DrawAble(textures.getGLTexture(GLTextures800.TITLE_TARGET)), _target }, 6);
		_targetLine.setAline(-1, -0.5f);
		_targetLine.setPosition(Constants.BG_WIDTH - LINE_MARGIN, LINE_Y);

		_tip2 = new DrawAble(textures.getGLTexture(GLTextures800.TWO_POINTS));
		_tip3 = new DrawAble(textures.getGLTexture(GLTextures800.TRI_POINTS));
		for (DrawAble tip : new DrawAble[] { _tip2, _tip3 }) {
			if (small) {
				tip.setPosition(Constants.TIP_X_S, Constants.TIP_Y_S);
				// On small screens each axis is scaled by small size over full size.
				tip.setScale(Constants.TIP_WIDTH_S / (float) Constants.TIP_WIDTH, Constants.TIP_HEIGHT_S
						/ (float) Constants.TIP_HEIGHT);
			} else {
				tip.setPosition(Constants.TIP_X, Constants.TIP_Y);
			}
		}
	}

	public void reset(GameLevel level) {
		_stage.setNumber(level.getIndex() + 1);
		// markDrity must follow setNumber because the row keeps its items' sizes and positions;
		// without it a longer number would overlap or misplace the row.
		_stageLine.markDrity();
		_target.setNumber(level.getTargetScore());
		_targetLine.markDrity();
		// Clears any tip left over from the previous level.
		_tip = null;
	}

	public void showScoreAndTime(int score, int sec) {
		_score.setNumber(score);
		_time.setNumber(sec);
	}

	public void showTip2() {
		showTip(_tip2);
	}

	public void showTip3() {
		showTip(_tip3);
	}

	private void showTip(DrawAble tip) {
		_tip = tip;
		// Restarts the countdown, and the new tip replaces any tip already showing.
		_tipLeft = TIP_STRIDES;
	}

	public void update(GameContext context) {
		// The count keeps falling while no tip shows, which does no harm because showTip resets
		// it.
		_tipLeft -= context.getStride();
		if (_tipLeft <= 0) {
			_tip = null;
		}
	}

	public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
		_background.drawing(context, p, canvas);
		_score.drawing(context, p, canvas);
		_time.drawing(context, p, canvas);
		_stageLine.drawing(context, p, canvas);
		_targetLine.drawing(context, p, canvas);
		if (_tip != null) {
			_tip.drawing(context, p, canvas);
		}
	}
}
