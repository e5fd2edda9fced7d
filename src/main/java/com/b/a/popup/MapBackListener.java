package com.b.a.popup;

import com.game.app.Director;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The stage map's back button returns to the title screen and disposes the map.
 */
final class MapBackListener extends ClickListener {
	final MenuScreen screen;

	MapBackListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The title screen takes over input before the map is disposed.
		Director.instance.showScreen(new MainMenuScreen());
		screen.dispose();
	}
}
