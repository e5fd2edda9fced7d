/*
 * Opens a SettingsPanel with 420 and 240, half of 840 by 480, and a SettingsCallback whose
 * onDismissed clears busy; the busy check blocks a second panel.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowSettingsListener extends ClickListener {
	final MainMenuScreen screen;

	ShowSettingsListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (!screen.busy) {
			screen.busy = true;
			SettingsPanel menu = new SettingsPanel(new SettingsCallback(this), screen.width/2, screen.height/2);
			screen.stage.addActor(menu);
		}
	}
}
