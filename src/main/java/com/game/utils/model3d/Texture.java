package com.game.utils.model3d;

import android.graphics.Bitmap;

/**
 * An image of the assets with its design size. The bitmap is null until loaded.
 */
public class Texture {

	public Bitmap _bitmap;
	private String _file;
	private int _width;
	private int _height;
	private boolean _preload;

	public Texture(String file, int width, int height) {
		this(file, width, height, true);
	}

	public Texture(String file, int width, int height, boolean preload) {
		_file = file;
		_width = width;
		_height = height;
		_preload = preload;
	}

	/**
	 * A strip of rows x cols equal cells, such as the digits 0 to 9.
	 */
	public Texture(String file, int width, int height, int rows, int cols) {
		this(file, width, height, true);
	}

	public String getFile() {
		return _file;
	}

	public boolean isPreload() {
		return _preload;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}
}
