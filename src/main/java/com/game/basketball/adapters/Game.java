/*
 * Runs the shooting round. Dragging picks up a ball, recent finger positions are pooled into a
 * short history, and on release the finger speed between the oldest and newest samples becomes a
 * 3D launch velocity for the ball layer. updateModel counts down the level time with a Timer,
 * plays a tick in the last seconds, then enters an ending state that waits for every ball to stop
 * and sends message 11 if the score missed the target, otherwise message 1. reset or restart with
 * a GameLevel must run before play, and restart also zeroes the score. On small screens, drawing
 * splits the walls, balls and title into separately scaled passes.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.game.basketball.Constants;
import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.PointHistory;
import com.game.basketball.level.GameLevel;
import com.game.basketball.model.BasketBall;
import com.game.basketball.replay.BallSnap;
import com.game.basketball.replay.GameReplay;
import com.game.basketball.view.BallLayer;
import com.game.basketball.view.ScoreTitle;
import com.game.utils.GameSettings;
import com.game.utils.IGameAdapter;
import com.game.utils.model.AbstractDrawable;
import com.game.utils.model.DrawAble;
import com.game.utils.model.Timer;
import com.game.utils.model3d.Texture;

import java.util.Stack;

public class Game extends IGameAdapter {

	/**
	 * Cap on recycled PointHistory objects; extra samples beyond 64 are dropped instead of pooled.
	 */
	private static final int MAX_CACHE = 64;
	/**
	 * Samples of the current drag, oldest at index 0; pointPool holds spare objects so moves do
	 * not allocate.
	 */
	private final Stack<PointHistory> pointHistoryList = new Stack<PointHistory>();
	private final Stack<PointHistory> pointPool = new Stack<PointHistory>();

	private long _gameTime;
	private int _score;
	private int _targetScore;

	public static final int STATUS_GAMING = 0;
	public static final int STATUS_ENDING = 1;
	public static final int STATUS_ENDED = 2;

	protected double shootTan = Math.tan(15 * Math.PI / 180);
	private int _status = STATUS_GAMING;

	private BallLayer _ballLayer;
	protected AbstractDrawable _frontboard;
	private ScoreTitle _scoretitle;
	protected Timer _timer;

	public Game(GameContext context) {
		super(context, AdapterConstants.GAME_ADAPTER);

		_drawSmall = GameSettings.smallScreen;

		_titleHeight = GameSettings.smallScreen ? Constants.TITLE_HEIGHT_S : Constants.TITLE_HEIGHT;

		_ballLayer = new BallLayer(context, this,
				GameSettings.screenWidth, GameSettings.screenHeight
						- _titleHeight);
		_scoretitle = new ScoreTitle(context._gltextures);
		Texture t = context._gltextures
				.getGLTexture(GLTextures800.FRONTBOARD);
		_frontboard = new DrawAble(t);
		_frontboard.setPosition(0, GameSettings.screenHeight - t.getHeight());
		_timer = context.createTimer();

	}

	public void loadGame(GameReplay replay) {
	}

	public void initReplay(GameReplay replay) {
		BallSnap[] ballsnaps = replay.balls;
		// Created on demand with BALL_COUNT slots, which stay null here.
		if (ballsnaps == null) {
			ballsnaps = new BallSnap[Constants.BALL_COUNT];
			replay.balls = ballsnaps;
		}
	}

	/** 距离顶部的距离 */
	private float _titleHeight;

	/**
	 * 清空Onthtouch用到的数据池
	 */
	private synchronized void resetOnTouch() {
		// Returns every sample to the pool; synchronized with onMove because both edit the same
		// two stacks.
		while (pointHistoryList.size() > 0) {
			PointHistory p = pointHistoryList.pop();
			if (pointPool.size() < MAX_CACHE)
				pointPool.add(p);
		}
	}

	@Override
	public boolean onTouch(float logicalx, float logicaly, MotionEvent event) {
		// 游戏中
		boolean shootBall=true;
		if (_status == STATUS_GAMING) {
			// Shifted by the title height, since the ball layer is drawn below the title.
			shootBall = shootBall(logicalx, logicaly - _titleHeight, event);
		}
		// 结束后不发射小球。
		else {
			_ballLayer.releaseBall();
		}

		return shootBall;
	}

	private boolean shootBall(float logicalx, float logicaly, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			_ballLayer.findPickUp(logicalx, logicaly);
			// A new press clears the history so speed is measured only over this drag.
			resetOnTouch();
			break;
		case MotionEvent.ACTION_UP:
			BasketBall ball = _ballLayer.findPickUp();
			if (ball != null) {
				shootPickedBall(ball);
			}
			_ballLayer.releaseBall();
			break;
		case MotionEvent.ACTION_MOVE:
			int size = event.getHistorySize();
			// Batched historical points carry raw pixels, so each is rebuilt by offsetting the
			// current logical point; with scale 2, raw x 300 now and 280 earlier, logical 150
			// becomes 140.
			for (int i = 0; i < size; i++) {
				float x = logicalx + (event.getHistoricalX(i) - event.getX()) / GameSettings.scale;
				float y = logicaly + (event.getHistoricalY(i) - event.getY()) / GameSettings.scale;
				onActionMove(x, y, event.getHistoricalEventTime(i));
			}
			onActionMove(logicalx, logicaly, event.getEventTime());
			break;
		}
		return true;
	}

	private void onActionMove(float logicalx, float logicaly, long timestamp) {
		BasketBall ball = _ballLayer.findPickUp(logicalx, logicaly);
		if (ball != null) {
			_ballLayer.moveBallPicked(ball, logicalx, logicaly);
			onMove(logicalx, logicaly, timestamp);
		}
	}

	/**
	 * Appends one sample, reusing a pooled object when one is free.
	 */
	public synchronized void onMove(float logicalx, float logicaly,
			long timestamp) {
		// At 8 points the oldest entry goes, so the speed is taken over the last 8 samples.
		while (pointHistoryList.size() >= Constants.FINGER_VELOCITY_POINT_COUNT) {
			// Stack is a Vector, so index 0 is the oldest sample.
			PointHistory p = pointHistoryList.remove(0);
			if (pointPool.size() < MAX_CACHE)
				pointPool.add(p);
		}
		PointHistory history = pointPool.size() > 0 ? pointPool.pop()
				: new PointHistory();
		history.x = logicalx;
		history.y = logicaly;
		history.timestamp = timestamp;
		pointHistoryList.add(history);
	}

	private void shootPickedBall(BasketBall ball) {
		// Fewer than two samples give no speed, so the ball is launched with zero velocity.
		if (pointHistoryList.size() < 2) {
			_ballLayer.shootPickedBall(ball, 0, 0, 0);
		} else {
			PointHistory first =  pointHistoryList.get(0);
			PointHistory last =  pointHistoryList.get(pointHistoryList.size() - 1);

			 // The +1 keeps the divisor above zero when both samples share a timestamp; 80 units
			 // over 39 ms gives 80/40 = 2 per ms before scaling.
			 float speedx = (last.x - first.x) / (last.timestamp - first.timestamp+1 )*GameSettings.densityParam* GameSettings.screenParam;
			 float speedy = (last.y - first.y) / (last.timestamp - first.timestamp+1 )*GameSettings.densityParam* GameSettings.screenParam;
			 float vx = getBallX(ball, speedx);
			// Almost no vertical finger speed counts as a sideways flick, so only x velocity is
			// applied.
			boolean horizontal = Math.abs(speedy)<0.04;
			if(horizontal){
				_ballLayer.shootPickedBall(ball, vx*1.5f, 0, 0);
				return ;
			}
			// Vertical finger speed alone drives both forward and vertical ball speed; all three
			// components are scaled by 1.5.
			float vz = getBallZ(speedy);
			float vy = getBallY (speedy);
			_ballLayer.shootPickedBall(ball, vx*1.5f, vy*1.5f, vz*1.5f );
		}
	}

	public void testShooting() {
		_ballLayer.testShooting();
	}

	private float getBallX(BasketBall ball, float vx) {
		// Clamped to plus or minus MAX_FINGERX, then multiplied by 5.
		if (vx > Constants.MAX_FINGERX)
			vx = Constants.MAX_FINGERX;
		else if (vx < -Constants.MAX_FINGERX)
			vx = -Constants.MAX_FINGERX;
		return vx*5;
	}

	private float getBallY(float fingerY) {
		// For example, finger speed 0.25 gives -33 - 12.8*0.5 = -39.4, capped from above by
		// MAX_BALL_Y.
		return Math.min(Constants.MAX_BALL_Y,-33-(12.8f)*(float) Math.sqrt(Math.abs(fingerY))
				);
	}

	private float getBallZ(float fingerY) {
		
		// For example, finger speed 0.25 gives 0.5*6.4 + 12.2 = 15.4.
		return (float) Math.sqrt(Math.abs(fingerY))*6.4f+12.2f;
	}

	@Override
	public void onStart() {
		_timer.recount();
	}

	@Override
	public void onStop() {

	}

	private int previousSec;

	public void reset(GameLevel level) {
		_ballLayer.reset(level);
		_scoretitle.reset(level);
		_status = STATUS_GAMING;
		_targetScore = level.getTargetScore();
		// Level time is in seconds; the countdown compares it in milliseconds against the timer.
		_gameTime = level.getTime() * 1000;

		int sec = level.getTime();
		_scoretitle.showScoreAndTime(getScore(), sec);
		// Seeded with the starting second so the first update does not count as a change.
		previousSec = sec;
	}

	public void restart(GameLevel level) {
		_score = 0;
		reset(level);
	}

	public void saveReplay(GameReplay gamereplay) {
		_ballLayer.saveReplay(gamereplay);
	}

	public void loadReplay(GameReplay gameReplay) {

		_ballLayer.loadReplay(gameReplay);
	}

	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {

		// The small-screen path draws walls at smallScale, shifted down two thirds of the title
		// height, then balls and frontboard at the normal scale, then the title last at smallScale
		// so it is drawn on top.
		if (!_drawSmall) {
			super.onDrawFrame(canvas, context);
		} else {
			canvas.save();

			canvas.scale(GameSettings.smallScale, GameSettings.smallScale);
			canvas.translate(0, _titleHeight * 2 / 3);

			_ballLayer.drawWalls(canvas);
			canvas.restore();

			canvas.save();
			canvas.scale(GameSettings.scale, GameSettings.scale);

			canvas.save();

			canvas.translate(0, _titleHeight);
			_ballLayer.drawOthers(canvas);

			canvas.restore();

			_frontboard.drawing(context, null, canvas);

			canvas.restore();

			canvas.save();
			canvas.scale(GameSettings.smallScale, GameSettings.smallScale);
			_scoretitle.drawing(context, null, canvas);
			canvas.restore();
		}
	}

	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		canvas.save();

		canvas.translate(0, _titleHeight);
		_ballLayer.drawing(canvas);

		canvas.restore();
		_scoretitle.drawing(context, null, canvas);
		_frontboard.drawing(context, null, canvas);
	}

	@Override
	public void updateModel(GameContext context) {
		switch (_status) {
		case STATUS_GAMING:
			_ballLayer.update(context);
			_scoretitle.update(context);
			// Remaining seconds rounded up; with 60000 ms total and 59001 passed, 999/1000 rounds
			// up to 1.
			int sec = (int) Math
					.ceil((_gameTime - _timer.getTimePass()) / 1000.f);
			_scoretitle.showScoreAndTime(getScore(), sec);

			// Tick effect 5 plays once on each change to 3, 2 and 1.
			if (sec < 4 && sec != previousSec && sec > 0) {
				_context.playEffect(5);
			}
			previousSec = sec;

			// At zero, effect 2 plays and the state moves to ending so balls in flight can finish.
			if (sec <= 0) {
				_context.playEffect(2);
				_status = STATUS_ENDING;
				_ballLayer.allBallsLastRun();
			}
			break;

		case STATUS_ENDING:
			// Balls are released and the time is shown as 0 on every ending update until all balls
			// stop.
			_ballLayer.releaseBall();
			_ballLayer.update(context);
			_scoretitle.update(context);
			_scoretitle.showScoreAndTime(getScore(), 0);
			if (_ballLayer.isAllBallsStop()) {
				_status = STATUS_ENDED;
				if (_score < _targetScore) {
					context.sendMessage(11);
				} else {
					context.sendMessage(1);
				}
			}
			break;
		}

	}

	/**
	 * Restarts the clock and returns to play without touching the score or target.
	 */
	public void revive() {
		_timer.recount();
		_status = STATUS_GAMING;
		_ballLayer.reset();
	}

	public int getScore() {
		return _score;
	}

	public void release() {

	}

	@Override
	public void reset() {

	}

	public long getTimePass() {
		return _timer.getTimePass();
	}

	/**
	 * A swish adds 3 points and plays effect 1; normalShoot adds 2 points with no sound.
	 */
	public void swishShoot() {
		_context.playEffect(1);
		_score += 3;
		_scoretitle.showTip3();
	}

	public void normalShoot() {
		_score += 2;
		_scoretitle.showTip2();
	}
}
