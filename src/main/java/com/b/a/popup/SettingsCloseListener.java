/*
 * A click takes the panel out of its parent, then calls the panel's listener once.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Closes the settings panel and tells its listener.
 */
final class SettingsCloseListener extends ClickListener {
	final SettingsPanel panel;

	SettingsCloseListener(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Removal comes first, so onDismissed runs with the panel already gone.
		panel.remove();
		panel.listener.onDismissed();
	}
}
