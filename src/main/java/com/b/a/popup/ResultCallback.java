package com.b.a.popup;

/**
 * Result of a popup choice; true means the user confirmed.
 */
interface ResultCallback {
	/**
	 * Called when the popup window performs a callback.
	 */
	void onResult(boolean result);
}
