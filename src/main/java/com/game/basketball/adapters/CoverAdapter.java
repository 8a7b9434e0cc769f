/*
 * Title screen with a start button and a sound toggle, drawn over black below an ad strip. The
 * sound setting is read from stored preferences into the static flag sIsSoundOn, and each frame
 * shows whichever of the two sound buttons matches it. onChange lays out the icon and buttons
 * within the height left after the ad area. Drawing is shifted down by that ad height, and touches
 * are shifted up by the same amount before reaching the buttons. A click only forwards the button
 * id to the context as message 3.
 */
package com.game.basketball.adapters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.game.basketball.GLTextures800;
import com.game.basketball.GameContext;
import com.game.basketball.view.AbstractButton;
import com.game.basketball.view.Button;
import com.game.basketball3d.GameActivity;
import com.game.utils.CCPrefs;
import com.game.utils.model.DrawAble;

public class CoverAdapter extends MenuAdapter {

	private Button _start;
	private Button _soundOn;
	private Button _soundOff;
	/**
	 * Static and shared by all instances; each draw re-syncs button visibility from it, so a
	 * change made elsewhere shows on the next frame.
	 */
	public static boolean sIsSoundOn = true;
	
	private int _bgcolor;
	private DrawAble _icon;

	public CoverAdapter(GameContext context, float width, float height) {
		super(context , AdapterConstants.COVER_ADAPTER,width,height);
		
		sIsSoundOn=CCPrefs.getBoolean(GameActivity.s_instance, "sound", true);
		
		_bgcolor=Color.BLACK;
		GLTextures800 textures = context._gltextures;

		_start = createButton(textures,GLTextures800.START_NORMAL,GLTextures800.START_PRESSED);
		_start.setButtonId(ButtonIds.BUTTON_START);
		
		_soundOn = createButton(textures,GLTextures800.SOUND_ON_NORMAL,GLTextures800.SOUND_ON_DOWN);
		_soundOn.setButtonId(ButtonIds.BUTTON_SOUNDON);
		
		_soundOff = createButton(textures,GLTextures800.SOUND_OFF_NORMAL,GLTextures800.SOUND_OFF_DOWN);
		_soundOff.setButtonId(ButtonIds.BUTTON_SOUNDOFF);
		
		if(sIsSoundOn){
			_soundOff.invisiable();
			_soundOn.visiable();
		}else{
			_soundOn.invisiable();
			_soundOff.visiable();
		}
		
		_icon=new DrawAble(textures.getGLTexture(GLTextures800.COVER_ICON));

		_buttons = new AbstractButton[] { _start, _soundOn , _soundOff };
	}
	
	@Override
	public boolean onTouch(float logicalx, float logicaly, MotionEvent event) {
		
		// Drawing is translated down by _adsViewHeight, so touches are moved up by the same amount
		// to line up with the buttons.
		float y=logicaly-_adsViewHeight;
		return super.onTouch(logicalx, y, event);
	}

	@Override
	public void updateModel(GameContext context) {
	}
	
	@Override
	protected void buttonClicked(AbstractButton button) {
		_context.sendMessage(3,button.getButtonId());
	}
	
   public void onChange(float adsHeight,float padInvisiable) {
		
		_adsViewHeight=adsHeight;
		float mheight=_height-_adsViewHeight ;

		_icon.setPosition(0, 0);
		float y = _icon.getHeight();
		
		// Space left under the icon after padding. For example, usable height 700, icon 400 and
		// padding 50 leave 250.
		float left =mheight-y-padInvisiable;
		float gap = _start.getWidth();
		// Below 2.5 button widths there is no room under the icon. With gap 120 the 250 above is
		// short of 300, so y becomes 700-50-300 = 350, and minY = 350-400+20 = -30 lifts the icon
		// to -30.
		boolean singleButton = left<gap*2.5f;
		float margin = 0;
		float intervalHeight = 0;
		if(singleButton){
			y = mheight-padInvisiable - gap*2.5f;
			float minY  = y - _icon.getHeight()+20;
			if(minY<0){
				_icon.setPosition(0, minY);
			}
			margin = gap*(0.2f);
		}else{
			// With room to spare, two button widths are taken off and the start button drops by
			// 20% of what remains; for example left 400 and gap 100 give 200, so y grows by 40.
			left -= 2*gap;
			y+=left*0.2f;
			intervalHeight = left*0.3f;
		}
		
		float buttonStart = _width*0.5f;
		_start.setPosition(buttonStart, y);
		_start.aline(-0.5f, 0);
		_start.setScale(0.7f, 0.7f);
		
		// The sound buttons sit at 1.4 times the start button's y, so their distance from it grows
		// with y.
		y *= 1.4f;
		_soundOn.setPosition(buttonStart, y);
		_soundOn.aline(-0.5f, 0);
		_soundOn.setScale(0.7f, 0.7f);
		
		_soundOff.setPosition(buttonStart, y);
		_soundOff.aline(-0.5f, 0);
		_soundOff.setScale(0.7f, 0.7f);
	}

	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		canvas.save();
		canvas.translate(0, _adsViewHeight);
		canvas.drawColor(_bgcolor);
		
		drawButtons(canvas, context);
		_icon.drawing(context, null, canvas);
		canvas.restore();
		
		// Visibility is re-synced after every frame from the shared flag rather than only when a
		// button is clicked.
		if(sIsSoundOn){
			_soundOff.invisiable();
			_soundOn.visiable();
		}else{
			_soundOn.invisiable();
			_soundOff.visiable();
		}
	}

}
