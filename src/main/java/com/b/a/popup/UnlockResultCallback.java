/*
 * Completes a gold unlock after the player confirms the dialog opened by `UnlockListener`. On
 * confirmation it charges the item's cost, unlocks and equips the item, advances achievements and
 * rebuilds the matching list. On refusal nothing changes.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.play.weapon.ShopItems;

final class UnlockResultCallback implements ResultCallback {
	final UnlockListener parent;
	/**
	 * Gold balance read when the unlock button was clicked; the charge is taken from this value.
	 */
	private final int goldAtClick;

	UnlockResultCallback(UnlockListener parent, int goldAtClick) {
		this.parent = parent;
		this.goldAtClick = goldAtClick;
	}

	@Override
	public final void onResult(final boolean result) {

		// Only a confirmed dialog charges gold; `UnlockListener` opens it only when this gold
		// covered the cost.
		if (result == true) {
			// For example, 500 gold at click and a cost of 300 leave 200, written back as the new
			// balance.
			GameData.getInstance().setGold(goldAtClick
					- ShopItems.itemCosts[parent.itemIndex]);
			GameData.getInstance().setUnlocked(parent.itemIndex, true);
			parent.parent.advanceUnlockAchievements();

			parent.parent.onComplete(null);

			if (parent.isRifle) {
				GameData.getInstance().setEquippedRifle(parent.itemIndex);
				if (GameData.getInstance().isSoundOn()) {
					parent.parent.tapSound.play();
				}
				parent.screen.populateWeaponList();
			} else {
				GameData.getInstance().setEquippedShell(parent.itemIndex);
				if (GameData.getInstance().isSoundOn()) {
					parent.parent.purchaseSound.play();
				}
				parent.screen.populateShellList();
			}

			parent.parent.showBuySuccess();
		}
	}
}
