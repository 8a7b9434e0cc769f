/*
 * Level-cleared overlay that slides in over another adapter at speed 50, showing a celebration
 * animation over a background, a stage-cleared line, a score line, and next and home buttons.
 * setNumbers fills in the stage and score digits before showing. onChange lays out the buttons and
 * text for the current ad height. Drawing shifts content up by that height and touches are shifted
 * down to match. A click stores the button id, starts the slide-out and sends message 5 with the
 * id.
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
import com.game.utils.IGameAdapter;
import com.game.utils.model.DrawAble;
import com.game.utils.model.IntCounter;
import com.game.utils.model3d.Texture;

public class GameLevelUp extends AnimtionMenu {

	private Texture[] _celebrateTextures;
	private IntCounter _animationCounter ;
	private DrawAble _background ;
	
	private Button _next;
	private Button _menu;
	private NumberDrawable _stagenum;
	private NumberDrawable _scorenum;
	private LineDrawable _stageclear;
	private LineDrawable _scoreis;
	
	public GameLevelUp(GameContext context, AdapterCallBack callBack,
			IGameAdapter under, float width, float height) {
		super(context, callBack, under, 50f,
				AdapterConstants.LEVELUP_ADAPTER,width,height);

		int[] frames = GLTextures800.CELEBRATE_FRAMES;
		float framePerSecond = 0.3333333f;
		// The counter spans indexes 0 to length-1, so its value can index _celebrateTextures
		// directly.
		_animationCounter=new IntCounter(0, frames.length-1, framePerSecond);
		_celebrateTextures = new Texture[frames.length];
		for(int i =0;i<frames.length;i++){
			_celebrateTextures[i]=context._gltextures.getGLTexture(frames[i]);
		}
		_background=new DrawAble( context._gltextures.getGLTexture(GLTextures800.GAMEOVER_BG));
		
		GLTextures800 textures = context._gltextures;
		_next = createButton(textures,GLTextures800.NEXT_NORMAL,GLTextures800.NEXT_PRESSED);
		_next.setButtonId(ButtonIds.BUTTON_NEXT);
		
		_menu = createButton(textures,GLTextures800.HOME_NORMAL,GLTextures800.HOME_PRESSED);
		_menu.setButtonId(ButtonIds.BUTTON_HOME);
		_buttons = new AbstractButton[] { _next, _menu };
	
		Texture numbert=textures.getGLTexture(GLTextures800.CONTINE_NUMBER_1);
		_stagenum=new NumberDrawable(numbert,0,10);
		_stagenum.setAline(0, -1);
		numbert=textures.getGLTexture(GLTextures800.CONTINE_NUMBER_2);
		_scorenum=new NumberDrawable(numbert,0,10);
		_scorenum.setAline(0, -1);
		
		DrawAble stage = new DrawAble(textures.getGLTexture(GLTextures800.CONTINUE_STAGE));
		DrawAble cleared = new DrawAble(textures.getGLTexture(GLTextures800.CONTINUE_CLEARED));
		// The stage digits sit between the stage and cleared images in one line.
		_stageclear=new LineDrawable(new DrawAble[]{stage,_stagenum,cleared},10);
		_stageclear.setAline(-0.5f, -0.5f);
		
		DrawAble scoreStr = new DrawAble(textures.getGLTexture(GLTextures800.CONTINUE_SCORE));
		_scoreis=new LineDrawable(new DrawAble[]{scoreStr,_scorenum},10);
		_scoreis.setAline(-0.5f, -0.5f);
		
	}
	
	public void setNumbers(int stage,int score){
		_stagenum.setNumber(stage);
		_scorenum.setNumber(score);
		// Both lines are marked after the digits change so they pick up the new numbers.
		_stageclear.markDrity();
		_scoreis.markDrity();
	}
	
	@Override
	protected void buttonClicked(AbstractButton button) {
		// Stored before fadeOut so getLastClick reports which button closed the menu.
		_lastclick=button.getButtonId();
		fadeOut();
		_context.sendMessage(5,button.getButtonId());

	}
	
	@Override
	public void onChange(float adsHeight) {

		
		_adsViewHeight=adsHeight;
		float gap = _next.getWidth();
		float margin = gap*(0.7f);
		
		// Buttons sit 0.7 button widths above the bottom. For example, width 480 and gap 100 put
		// next at x 155 and menu at 325.
		float y = _height - margin;
		float buttonStart = _width*0.5f-(gap+margin)*0.5f;//next and menu centered
		_next.setPosition(buttonStart, y);
		_next.aline(-0.5f, -1);
		buttonStart += margin+gap;
		
		_menu.setPosition(buttonStart, y);
		_menu.aline(-0.5f, -1);
		
		buttonStart += margin+gap;
		
		// The stage line sits at 65% of the height, and the score line sits halfway into the space
		// above the buttons. For example, height 800 and gap 100 give y 730, texty 520 and lefty
		// 110, so the score line is at 575.
		float texty = _height*0.65f;
		float lefty = y-texty-gap;
		
		_stageclear.setPosition(_width*0.5f, texty);
		_scoreis.setPosition(_width*0.5f, texty+lefty*0.5f);
	}
	
	
	@Override
	public void updateModel(GameContext context) {
		 super.updateModel(context);
		 // The animation advances on every update, including during the slides.
		 _animationCounter.update(context.getStride());
	}

	@Override
	protected void drawCurrent(Canvas canvas, GameContext context) {
	
		 // A black rectangle fills the menu area first, hiding the underlying adapter wherever the
		 // menu has reached.
		 canvas.drawRect(0, 0, _width, _height, context.getBlackPaint());
		  canvas.save();//background + animation
		  canvas.translate(0, -_adsViewHeight);
		   _background.drawing(context, null, canvas);
		   // The current celebration frame is drawn over the background.
		   int index =_animationCounter.getValue();
		   Texture celebrateTexture = _celebrateTextures[index];
		    drawAnimationFrame(context, celebrateTexture, canvas);
		 drawButtons(canvas,context);
		    
		    _stageclear.drawing(context, null, canvas);
		    _scoreis.drawing(context, null, canvas);
		  canvas.restore();
	
	}
	
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Touch y is moved down by the ad height, matching the upward shift applied when drawing.
		return super.onTouch(x, y+_adsViewHeight, event);
	}
}
