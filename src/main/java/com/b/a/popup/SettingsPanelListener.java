package com.b.a.popup;

/**
 * Told when the settings panel changes the sound and when it closes.
 */
interface SettingsPanelListener {
	/**
	 * newState is true when the sound is now on.
	 */
	void onSoundToggled(boolean newState);

	/**
	 * This is called after the panel has been removed.
	 */
	void onDismissed();
}
