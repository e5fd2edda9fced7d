package com.game.core.util;

/**
 * Told once when an asynchronous step, such as a payment, a fade or a reload, has finished.
 */
public interface Callback {
	/**
	 * The result may be null. Every caller shown passes null.
	 */
	void onComplete(Object result);
}
