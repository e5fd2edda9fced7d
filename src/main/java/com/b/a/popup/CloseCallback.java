package com.b.a.popup;

/**
 * Notified once when the reward panel is closed.
 */
interface CloseCallback {
	/**
	 * Called when the dialog is dismissed.
	 */
	void onDismissed();
}
