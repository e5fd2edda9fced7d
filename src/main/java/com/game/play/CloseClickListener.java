/*
 * On a click, calls the screen's callFireSupport; the listener keeps only the screen it acts on.
 */
package com.game.play;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseClickListener extends ClickListener {
	final GameScreen screen;

	CloseClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		screen.callFireSupport();
	}
}
