package com.game.basketball.view;

import android.graphics.Canvas;

import com.game.basketball.Constants;
import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.adapters.Game;
import com.game.basketball.level.Action;
import com.game.basketball.level.GameLevel;
import com.game.basketball.model.BasketBall;
import com.game.basketball.model.Basketry;
import com.game.basketball.model.BasketryShape;
import com.game.basketball.model.Net;
import com.game.basketball.model.Slot;
import com.game.basketball.replay.BallSnap;
import com.game.basketball.replay.GameReplay;
import com.game.utils.model.DrawAble;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The court below the title bar. World x runs right, y down and z away from the player; balls wait
 * at z = 0, where the world is drawn as it is, and the rim hangs at depth RIM_Z, where the
 * perspective draws it at half size. Balls that fall to the floor roll back to their places.
 */
public class BallLayer {

	private static final float RIM_Z = Constants.VIEW_DEPTH;
	/** The rim's height above the balls' centres at rest. */
	private static final float RIM_HEIGHT = 424;
	/** The balls' rest height above the layer's bottom edge, under the front board. */
	private static final float REST_MARGIN = 40;
	/** A shot that drops through the middle of the rim: 25 strides to reach its depth. */
	private static final float TEST_SPEED_Y = -73.21f;
	private static final float TEST_SPEED_Z = RIM_Z / 25;

	private GameContext _context;
	private Game _game;
	private float _width;
	private float _height;
	private float _restY;
	private float _boardZ;
	private BasketBall[] _balls;
	private BasketBall[] _drawOrder;
	private float[] _homeX;
	private BasketBall _picked;
	private boolean _lastRun;
	private GameLevel _level;

	private Basketry _basketry;
	private Net _net;
	private BasketryShape _rimUp;
	private Slot _slot;
	private Perspective3d _perspective;
	private DrawAble _shadow;
	private DrawAble _wallBack;
	private DrawAble _wallLeft;
	private DrawAble _wallRight;
	private Comparator<BasketBall> _fartherFirst = (a, b) -> Float.compare(b.getZ(), a.getZ());

	public BallLayer(GameContext context, Game game, float width, float height) {
		_context = context;
		_game = game;
		_width = width;
		_height = height;
		GLTextures800 textures = context._gltextures;
		_restY = height - Constants.BALL_RADIUS - REST_MARGIN;
		float rimY = _restY - RIM_HEIGHT;
		_perspective = new Perspective3d(width * 0.5f, rimY, Constants.VIEW_DEPTH);
		_boardZ = RIM_Z + Constants.BASKETRY_RADIUS + Constants.BASKETRY_GAP;

		Texture[] ballFrames = textures(textures, GLTextures800.FRAMES_BASKETBALL);
		_balls = new BasketBall[Constants.BALL_COUNT];
		_homeX = new float[Constants.BALL_COUNT];
		for (int i = 0; i < _balls.length; i++) {
			_balls[i] = new BasketBall(ballFrames, Constants.BALL_ACCLERATE, i);
			_balls[i].aline(-0.5f, -0.5f);
			_homeX[i] = width * (i + 0.5f) / _balls.length;
		}
		_drawOrder = _balls.clone();
		_shadow = new DrawAble(textures.getGLTexture(GLTextures800.BALL_SHADOW));
		_shadow.aline(-0.5f, -0.5f);

		_basketry = new Basketry(Constants.BASKETRY_RADIUS, this);
		_basketry.setPosition(width * 0.5f, rimY, RIM_Z);
		_net = new Net(textures(textures, GLTextures800.FRAMES_BASKETRY), _basketry, RIM_Z);
		_net.aline(-0.5f, -0.15f);
		_rimUp = new BasketryShape(textures.getGLTexture(GLTextures800.BASKETRY_UP), _basketry, RIM_Z);
		_rimUp.aline(-0.5f, -0.5f);
		Texture chute = textures.getGLTexture(GLTextures800.CHUTE);
		// The rim slides as far as the chute reaches on screen.
		_slot = new Slot(chute, width * 0.5f, rimY, chute.getWidth() / _perspective.getScale(RIM_Z));
		_slot.setPosition(_perspective.mapX(width * 0.5f, _boardZ), _perspective.mapY(rimY, _boardZ));
		_slot.aline(-0.5f, -0.5f);

		_wallBack = new DrawAble(textures.getGLTexture(GLTextures800.WALL_BACK));
		_wallLeft = new DrawAble(textures.getGLTexture(GLTextures800.WALL_LEFT));
		_wallRight = new DrawAble(textures.getGLTexture(GLTextures800.WALL_RIGHT));
		_wallRight.setPosition(width - _wallRight.getWidth(), 0);
		reset();
	}

	private static Texture[] textures(GLTextures800 textures, int[] ids) {
		Texture[] result = new Texture[ids.length];
		for (int i = 0; i < ids.length; i++) {
			result[i] = textures.getGLTexture(ids[i]);
		}
		return result;
	}

	public void reset(GameLevel level) {
		_level = level;
		reset();
		_slot.reset(_basketry);
		_net.resetSkin();
	}

	public void reset() {
		for (BasketBall ball : _balls) {
			toWaiting(ball);
		}
		_picked = null;
		_lastRun = false;
	}

	public BasketBall findPickUp(float x, float y) {
		if (_picked == null && !_lastRun) {
			for (BasketBall ball : _balls) {
				float dx = ball.getX() - x;
				float dy = ball.getY() - y;
				if (ball.isWaiting() && dx * dx + dy * dy <= Constants.BALL_RADIUS_SQUARED) {
					_picked = ball;
					break;
				}
			}
		}
		return _picked;
	}

	public BasketBall findPickUp() {
		return _picked;
	}

	/**
	 * The ball follows the finger within the bottom area.
	 */
	public void moveBallPicked(BasketBall ball, float x, float y) {
		float r = Constants.BALL_RADIUS;
		ball.setX(Math.max(r, Math.min(_width - r, x)));
		ball.setY(Math.max(_height - Constants.SELECTED_BALL_TOP_MAX, Math.min(_restY, y)));
	}

	public void releaseBall() {
		_picked = null;
	}

	public void shootPickedBall(BasketBall ball, float vx, float vy, float vz) {
		if (vx == 0 && vy == 0 && vz == 0) {
			toWaiting(ball);
			return;
		}
		ball.prepareShooting(vx, vy, vz);
		ball.setRollingSpeed(Constants.BALL_ROLLING_SPEED);
	}

	public void testShooting() {
		for (BasketBall ball : _balls) {
			if (ball.isWaiting() && ball != _picked) {
				ball.setX(_basketry.getX());
				ball.prepareShooting(0, TEST_SPEED_Y, TEST_SPEED_Z);
				return;
			}
		}
	}

	public void update(GameContext context) {
		float stride = context.getStride();
		long now = _game.getTimePass();
		Action action = _level.getAction(now);
		if (action != null) {
			_slot.update(_basketry, context, action, now);
		}
		for (BasketBall ball : _balls) {
			ball.takeSnap();
			ball.update(stride, ball == _picked);
			switch (ball.getStat()) {
			case BasketBall.STAT_FLYING:
				_basketry.doRebonse(ball, Constants.BASKETRY_BONUS_RATE);
				if (ball.getSpeedz() > 0 && ball.getZ() + Constants.BALL_RADIUS > _boardZ) {
					ball.setSpeedz(-ball.getSpeedz() * Constants.BASKETRY_BONUS_RATE);
					ball.collide();
				}
				if (ball.getSpeedy() > 0 && ball.getY() >= _restY) {
					rollBack(ball);
				}
				break;
			case BasketBall.STAT_FALLING:
				if (_net.updateFalling(ball, stride)) {
					ball.setStat(BasketBall.STAT_FLYING);
					_net.resetSkin();
				}
				break;
			case BasketBall.STAT_FALL_FLYING:
				if (ball.getZ() <= 0) {
					toWaiting(ball);
				}
				break;
			}
		}
	}

	/**
	 * A ball on the floor rolls back to its place, reaching it as its depth reaches 0. STAT_FALL_FLYING
	 * marks the roll.
	 */
	private void rollBack(BasketBall ball) {
		ball.setY(_restY);
		ball.stopY();
		float strides = ball.getZ() / Constants.ROLLBACK_SPEED;
		if (strides <= 0) {
			toWaiting(ball);
			return;
		}
		ball.setSpeedz(-Constants.ROLLBACK_SPEED);
		ball.setSpeedx((_homeX[ball._ballIndex] - ball.getX()) / strides);
		ball.startX();
		ball.startZ();
		ball.setRollingSpeed(-Constants.ROLLBACK_SPEED * Constants.ROLLBACK_PARAM);
		ball.setStat(BasketBall.STAT_FALL_FLYING);
	}

	private void toWaiting(BasketBall ball) {
		ball.stopAll();
		ball.stopRolling();
		ball.setPosition(_homeX[ball._ballIndex], _restY, 0);
		ball.setStat(BasketBall.STAT_WAITING);
	}

	/**
	 * Basketry calls this when a ball drops through the ring: 3 points if it touched nothing.
	 */
	public void onShot(BasketBall ball) {
		if (ball.isFalling()) {
			return;
		}
		ball.setStat(BasketBall.STAT_FALLING);
		ball.stopZ();
		if (ball.getCollide() == 0) {
			_game.swishShoot();
		} else {
			_game.normalShoot();
		}
	}

	/**
	 * Time is up: balls in the air finish their run, and none is picked again.
	 */
	public void allBallsLastRun() {
		_lastRun = true;
	}

	public boolean isAllBallsStop() {
		for (BasketBall ball : _balls) {
			if (!ball.isWaiting()) {
				return false;
			}
		}
		return true;
	}

	public void saveReplay(GameReplay replay) {
		for (int i = 0; i < _balls.length; i++) {
			if (replay.balls[i] == null) {
				replay.balls[i] = new BallSnap();
				replay.balls[i].width = _balls[i].getWidth();
				replay.balls[i].height = _balls[i].getHeight();
			}
			_balls[i].saveSnap(replay.balls[i]);
		}
	}

	public void loadReplay(GameReplay replay) {
		for (int i = 0; i < _balls.length; i++) {
			_balls[i].restoreSnap(replay.balls[i]);
		}
	}

	public void drawing(Canvas canvas) {
		drawWalls(canvas);
		drawOthers(canvas);
	}

	public void drawWalls(Canvas canvas) {
		_wallBack.drawing(_context, null, canvas);
		_wallLeft.drawing(_context, null, canvas);
		_wallRight.drawing(_context, null, canvas);
	}

	/**
	 * Farthest first: the slot, balls behind the rim, the net, balls in it, the rim's front edge over
	 * them, then the nearer balls.
	 */
	public void drawOthers(Canvas canvas) {
		_slot.drawing(_context, _perspective, canvas);
		Arrays.sort(_drawOrder, _fartherFirst);
		float rimZ = _basketry.getZ();
		for (BasketBall ball : _drawOrder) {
			if (!ball.isFalling() && ball.getZ() > rimZ) {
				drawBall(canvas, ball);
			}
		}
		_net.drawing(_context, _perspective, canvas);
		for (BasketBall ball : _drawOrder) {
			if (ball.isFalling()) {
				drawBall(canvas, ball);
			}
		}
		_rimUp.drawing(_context, _perspective, canvas);
		for (BasketBall ball : _drawOrder) {
			if (!ball.isFalling() && ball.getZ() <= rimZ) {
				drawBall(canvas, ball);
			}
		}
	}

	/**
	 * Scales the canvas about the vanishing point by the ball's depth, so the ball and its shadow on
	 * the floor are drawn at their own points.
	 */
	private void drawBall(Canvas canvas, BasketBall ball) {
		float s = _perspective.getScale(ball.getZ());
		float vx = _perspective.getVanishX();
		float vy = _perspective.getVanishY();
		canvas.save();
		canvas.translate(vx, vy);
		canvas.scale(s, s);
		canvas.translate(-vx, -vy);
		_shadow.setPosition(ball.getX(), _restY + Constants.BALL_RADIUS * 0.75f);
		_shadow.drawing(_context, _perspective, canvas);
		ball.drawing(_context, canvas);
		canvas.restore();
	}
}
