/*
 * Runs when a purchase completes: it equips rifle 2 without looking at the result object, plays
 * the tap sound if sound is on, and refreshes the weapon list.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.Callback;

final class PurchaseResultCallback implements Callback {
	final ShopScreen screen;
	private final GameData saveData;

	PurchaseResultCallback(ShopScreen screen, GameData saveData) {
		this.screen = screen;
		this.saveData = saveData;
	}

	@Override
	public final void onComplete(final Object result) {
		saveData.setEquippedRifle(2);
		if (saveData.isSoundOn()) {
			screen.tapSound.play();
		}
		screen.populateWeaponList();
	}
}
