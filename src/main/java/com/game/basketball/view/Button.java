/*
 * A button with two textures that shows the pressed one while its clicked flag is set.
 */
package com.game.basketball.view;

import android.graphics.Canvas;

import com.game.basketball.GameContext;
import com.game.utils.model3d.Texture;
import com.game.utils.perspective.Perspective3d;

public class Button extends AbstractButton {

	private Texture _normal;
	private Texture _down;

	public Button(Texture normal, Texture down) {
		super(normal);
		_normal = normal;
		_down = down;
	}

	@Override
	public void drawing(GameContext context, Perspective3d p, Canvas canvas) {
		// The texture is picked on every draw, so a setClick call shows on the next frame.
		_texture = _clicked ? _down : _normal;
		super.drawing(context, p, canvas);
	}
}
