/*
 * Creates the loading screen on start, and builds the game and its menus once the view first
 * reports its size. A Handler on the main looper carries both the frame loop (run reposts itself
 * every REFRESH_RATE) and the adapters' messages. Each frame advances the context's stride and
 * game time, updates the current adapter and invalidates the view, whose onDraw calls drawFrame.
 * handleMessage and onEvent switch _current between the cover, game and menu adapters. onPause
 * stops the loop and swaps the game for the pause screen.
 */
package com.game.basketball3d;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.game.basketball.BasketballAdListener;
import com.game.basketball.Constants;
import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.UIHelper;
import com.game.basketball.adapters.AdapterConstants;
import com.game.basketball.adapters.AnimtionMenu;
import com.game.basketball.adapters.ButtonIds;
import com.game.basketball.adapters.CoverAdapter;
import com.game.basketball.adapters.Game;
import com.game.basketball.adapters.GameLevelUp;
import com.game.basketball.adapters.GameoverAdapter;
import com.game.basketball.adapters.LoadingGame;
import com.game.basketball.adapters.PauseGame;
import com.game.basketball.level.GameLevel;
import com.game.basketball.level.LevelManager;
import com.game.basketball.replay.GameReplay;
import com.game.utils.CCPrefs;
import com.game.utils.GameSettings;
import com.game.utils.IGameAdapter;
import com.game.utils.SoundManager;
import com.google.android.gms.ads.AdView;

/**
 * Joins the screens: every REFRESH_RATE ms the current adapter updates and the view redraws it;
 * the adapters' messages and callbacks move between the cover, play, pause, level up and game over.
 */
public class GameActivity extends Activity implements IGameAdapter.AdapterCallBack, Handler.Callback,
		Runnable {

	public static GameActivity s_instance;

	/**
	 * The Handler is built with this as its callback, so messages and frames both run on the UI
	 * thread.
	 */
	private Handler _handler = new Handler(Looper.getMainLooper(), this);
	SoundManager _sound;
	GameContext _context;
	private LevelManager _levels = new LevelManager();
	private GameLevel _level;
	private GameReplay _replay = new GameReplay();
	GameView _view;
	private AdView _adView;

	IGameAdapter _current;
	CoverAdapter _cover;
	Game _game;
	PauseGame _pause;
	GameLevelUp _levelUp;
	GameoverAdapter _gameover;
	private long _lastFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = this;
		UIHelper.initGameStyle(this);
		setContentView(R.layout.main);
		_view = findViewById(R.id.game_view);
		_adView = findViewById(R.id.ad_view);
		_adView.setAdListener(new BasketballAdListener());
		_adView.loadAd();

		_sound = new SoundManager(this);
		GLTextures800 textures = new GLTextures800(getResources(), "images", GLTextures800.MAX_TEXTURE);
		textures.prepareLoading();
		_context = new GameContext(this, _handler, _sound, textures);
		// Loading stays current until onViewSized builds the other screens.
		_current = new LoadingGame(_context, AdapterConstants.LOADING_ADAPTER);
	}

	/**
	 * The logical width is the art's 480; the screens are made once the view has its size.
	 */
	void onViewSized(int width, int height) {
		float density = getResources().getDisplayMetrics().density;
		// A view 1080 pixels wide gives scale 2.25, and 1920 pixels high then gives a logical
		// height of about 853.
		GameSettings.scale = width / Constants.BG_WIDTH;
		GameSettings.screenWidth = Constants.BG_WIDTH;
		GameSettings.screenHeight = height / GameSettings.scale;
		// The 800 x 480 design stands upright here: 800 is its height.
		GameSettings.smallScreen = GameSettings.screenHeight < Constants.DESIGNED_SCREEN_WIDTH;
		// For 1080 x 1600 pixels the logical height is about 711, which is under 800, so
		// smallScale is 2.25 * 711 / 800, about 2.0.
		GameSettings.smallScale = GameSettings.smallScreen ? GameSettings.scale * GameSettings.screenHeight
				/ Constants.DESIGNED_SCREEN_WIDTH : GameSettings.scale;
		GameSettings.densityParam = GameSettings.scale / density;
		GameSettings.screenParam = Constants.DESIGNED_SCREEN_WIDTH / (height / density);
		// The figures are recomputed on every resize, but the screens are built only once.
		if (_cover != null) {
			return;
		}
		float w = GameSettings.screenWidth;
		float h = GameSettings.screenHeight;
		_game = new Game(_context);
		_cover = new CoverAdapter(_context, w, h);
		_sound.setSoundOn(CoverAdapter.sIsSoundOn);
		_pause = new PauseGame(_context, _game, this);
		_levelUp = new GameLevelUp(_context, this, _game, w, h);
		_gameover = new GameoverAdapter(_context, this, _game, w, h);
		// The ad strip is measured, though not yet laid out, when the game view gets its size.
		float adsHeight = _adView.getMeasuredHeight() / GameSettings.scale;
		_cover.onChange(adsHeight, 0);
		_levelUp.onChange(adsHeight);
		_gameover.onChange(adsHeight);
		showCover();
	}

	private void showCover() {
		_current = _cover;
		UIHelper.showView(this, R.id.ad_view, true);
	}

	private void play() {
		_current = _game;
		_game.onStart();
		UIHelper.showView(this, R.id.ad_view, false);
	}

	private void showMenu(AnimtionMenu menu) {
		menu.setUnderAdapter(_game);
		menu.onStart();
		_current = menu;
	}

	private void setSoundOn(boolean on) {
		CoverAdapter.sIsSoundOn = on;
		CCPrefs.putBoolean(this, "sound", on);
		_sound.setSoundOn(on);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message codes by what they do: 1 shows level up, 11 shows game over, 2 restores the
		// saved replay and resumes play, and 3, 4 and 5 carry the clicked button from the cover,
		// game over and level up screens.
		switch (msg.what) {
		case 1:
			_levelUp.setNumbers(_level.getIndex() + 1, _game.getScore());
			showMenu(_levelUp);
			break;
		case 11:
			_gameover.setFinalScore(_game.getScore());
			showMenu(_gameover);
			_context.playGameOver();
			break;
		case 2:
			_game.loadReplay(_replay);
			_current = _game;
			break;
		case 3:
			if (msg.arg1 == ButtonIds.BUTTON_START) {
				_level = _levels.gotoLevel(0);
				_game.restart(_level);
				play();
			} else {
				// Any other cover button sets the sound on exactly when it was BUTTON_SOUNDOFF,
				// and the choice is stored under "sound".
				setSoundOn(msg.arg1 == ButtonIds.BUTTON_SOUNDOFF);
			}
			break;
		case 4:
			// Retry only restarts the game here. The switch to play comes through onEvent once the
			// menu has slid out.
			if (msg.arg1 == ButtonIds.BUTTON_RETRY) {
				_context.stopGameOver();
				_level = _levels.gotoLevel(0);
				_game.restart(_level);
			}
			break;
		case 5:
			if (msg.arg1 == ButtonIds.BUTTON_NEXT) {
				_level = _levels.gotoLevel(_level.getIndex() + 1);
				_game.reset(_level);
			}
			break;
		}
		return true;
	}

	@Override
	public void onFirstShow(int id) {
		if (id == AdapterConstants.PAUSE_ADAPTER) {
			// The replay is filled when the pause screen first shows, and message 2 later loads it
			// back.
			_game.initReplay(_replay);
			_game.saveReplay(_replay);
		}
	}

	/**
	 * 1: a menu slid in; 2: it starts sliding out; 0: it is out, and its last click says where to.
	 */
	@Override
	public void onEvent(int id, int event) {
		if (event == AnimtionMenu.FADEIN_FINISHED) {
			UIHelper.showView(this, R.id.ad_view, true);
		} else if (event == AnimtionMenu.BEGIN_FADEOUT) {
			UIHelper.showView(this, R.id.ad_view, false);
		} else if (((AnimtionMenu) _current).getLastClick() == ButtonIds.BUTTON_HOME) {
			showCover();
		} else {
			play();
		}
	}

	@Override
	public void run() {
		long now = SystemClock.uptimeMillis();
		// Milliseconds times 1,000,000 give nanoseconds, so a 50 ms frame passes 50,000,000 and
		// gives a stride of 1.0. Game time does not advance while the current adapter reports that
		// it is paused.
		_context.nextFrame((now - _lastFrame) * 1000000L, _current.isPaused());
		_lastFrame = now;
		_current.updateModel(_context);
		_view.invalidate();
		// Reposting keeps the loop running until onPause removes it.
		_handler.postDelayed(this, Constants.REFRESH_RATE);
	}

	void drawFrame(Canvas canvas) {
		_current.onDrawFrame(canvas, _context);
	}

	boolean onTouch(MotionEvent event) {
		// Touches are divided by scale into the logical coordinates the adapters use.
		return _current.onTouch(event.getX() / GameSettings.scale, event.getY() / GameSettings.scale, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting the frame clock stops the time spent away from turning into one huge stride.
		_lastFrame = SystemClock.uptimeMillis();
		_handler.postDelayed(this, Constants.REFRESH_RATE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		_handler.removeCallbacks(this);
		// Leaving during play puts the pause screen in front, so resuming shows it instead of live
		// play.
		if (_current == _game) {
			_pause.reset();
			_current = _pause;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		_context.release();
	}
}
