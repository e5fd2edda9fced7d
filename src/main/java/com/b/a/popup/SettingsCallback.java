/*
 * Handles settings panel events for the main menu: sound toggles start or stop the menu music,
 * reached through the ShowSettingsListener's screen, and dismissal clears the screen's busy lock.
 */
package com.b.a.popup;

final class SettingsCallback implements SettingsPanelListener {
	final ShowSettingsListener listener;

	SettingsCallback(ShowSettingsListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onSoundToggled(boolean newState) {
		if (!newState) {
			if(listener.screen.music.isPlaying()) {
				listener.screen.music.stop();
			}
		} else {
			if(!listener.screen.music.isPlaying()) {
				listener.screen.music.play();
			}
		}
	}

	@Override
	public final void onDismissed() {
		listener.screen.busy = false;
	}

}
