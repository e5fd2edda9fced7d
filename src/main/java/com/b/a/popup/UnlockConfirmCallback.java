/*
 * Handles the result of a paid unlock started by `UnlockListener`. Only a result equal to `true`
 * unlocks the item, advances unlock achievements, equips the item and rebuilds its list; no gold
 * is taken here.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.Callback;

final class UnlockConfirmCallback implements Callback {
	final UnlockListener parent;

	UnlockConfirmCallback(UnlockListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onComplete(final Object resultObj) {
		// Any other result, such as `false`, leaves everything unchanged.
		if (resultObj.equals(true)) {

			GameData.getInstance().setUnlocked(parent.itemIndex, true);
			// `parent.parent` is the shop that owns sounds and achievements, while `parent.screen`
			// is the screen whose list is rebuilt.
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

			// The success message is shown last, after the save data and list already show the
			// item as owned and equipped.
			parent.parent.showBuySuccess();
		}

	}
}
