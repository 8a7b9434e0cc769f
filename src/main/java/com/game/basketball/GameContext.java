/*
 * Wraps the base context with the sound manager, two shared paints and the texture set. Its
 * helpers play effects, release textures, and stop or restart background sound, guarding against a
 * null sound manager.
 */
package com.game.basketball;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import com.game.utils.SoundManager;
import com.game.utils.model.AbstractContext;

public class GameContext extends AbstractContext {

    protected SoundManager _sound;
    protected Paint _paint;
    protected Paint _blackpaint;

    public GLTextures800 _gltextures;

    public GameContext(Context activity, Handler handler, SoundManager sound,
            GLTextures800 gltextures) {
        super(activity, handler);
        _sound = sound;
        // The default paint is anti-aliased and has no colour set; the black paint below is not
        // anti-aliased.
        _paint = new Paint();
        _paint.setAntiAlias(true);

        _blackpaint = new Paint();
        _blackpaint.setColor(Color.BLACK);

        _gltextures = gltextures;
    }

    public SoundManager getSound() {
        return _sound;
    }

    public void setSound(SoundManager sound) {
        this._sound = sound;
    }

    public Paint getPaint() {
        return _paint;
    }

    public Paint getBlackPaint() {
        return _blackpaint;
    }

    /**
     * Unlike the two game-over helpers, this does not check for a null sound manager, so one must
     * be set first.
     */
    public void playEffect(int soundId) {
        _sound.playEffect(soundId);
    }

    /**
     * Releases only the textures; the sound manager is not touched.
     */
    public void release() {
        _gltextures.release();
    }

    /**
     * Ends the current background sound before starting background playback again, and does
     * nothing when there is no sound manager.
     */
    public void playGameOver() {
        if (_sound != null) {
            _sound.endBackground();
            _sound.playBackground();
        }
    }

    public void stopGameOver() {
        if (_sound != null) {
            _sound.endBackground();
        }
    }

}
