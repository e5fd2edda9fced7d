package com.b.a.popup;

import com.game.app.Director;
import com.game.app.GameData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Turns the sound over, saves it and tells the panel's listener the new state.
 */
final class SoundToggleListener extends ClickListener {
	final SettingsPanel panel;

	SoundToggleListener(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The new state comes from the saved data, not the button.
		boolean sound = !GameData.getInstance().isSoundOn();
		GameData.getInstance().setSound(sound);
		// Settings are applied before the listener is told, so the new state is already in force.
		Director.instance.applySettings();
		panel.listener.onSoundToggled(sound);
	}
}
