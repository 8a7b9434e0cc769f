/*
 * Holds every texture by id and fills in their bitmaps from the assets under _basePath.
 * initPreloading must run before getGLTexture or release, because only it stores the table. It
 * then lets initLoadingPreffer act on the table and loads each preload texture. Other bitmaps stay
 * null until loadedTexutre.
 */
package com.game.utils.model3d;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The texture table: ids are indexes. Preload textures are read from the assets at once, the others
 * when loadedTexutre asks for them.
 */
public abstract class AbstractGLTextures {

	protected Resources _res;
	protected String _basePath;
	protected Texture[] _textures;

	public AbstractGLTextures(Resources res, String basePath, int maxTextureId) {
		_res = res;
		_basePath = basePath;
	}

	public abstract void prepareLoading();

	protected abstract void initLoadingPreffer(Texture[] texs);

	protected void initPreloading(Texture[] texs) {
		_textures = texs;
		initLoadingPreffer(texs);
		for (Texture t : texs) {
			if (t.isPreload()) {
				loadedTexutre(t);
			}
		}
	}

	public Texture getGLTexture(int id) {
		return _textures[id];
	}

	/**
	 * Returns at once when the bitmap is already loaded. A failed open is rethrown as
	 * IllegalStateException naming the file.
	 */
	public void loadedTexutre(Texture t) {
		if (t._bitmap != null) {
			return;
		}
		try (InputStream in = _res.getAssets().open(_basePath + "/" + t.getFile())) {
			t._bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalStateException("texture " + t.getFile(), e);
		}
	}

	public void releaseTexture(Texture t) {
		if (t._bitmap != null) {
			// The bitmap is recycled and then set to null, so a later loadedTexutre opens the file
			// again.
			t._bitmap.recycle();
			t._bitmap = null;
		}
	}

	public void release() {
		for (Texture t : _textures) {
			releaseTexture(t);
		}
	}
}
