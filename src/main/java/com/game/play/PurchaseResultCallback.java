package com.game.play;

import com.game.app.popup.purchase.PurchaseListener;
import com.game.app.popup.purchase.PurchaseResult;

/**
 * Ends the bullets and shells dialogs: bought or not, the battle goes on.
 */
final class PurchaseResultCallback implements PurchaseListener {
	final GameScreen screen;

	PurchaseResultCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onResult(PurchaseResult result) {
		// Bought or not, the battle goes on; the HUD refresh shows what was bought.
		if (result == PurchaseResult.BUY)
			GameScreen.showPurchaseResult(screen, true);
		// The world resumes and input is enabled again for every result, including a cancel.
		screen.setWorldPaused(false);
		screen.setInputEnabled(true);
	}
}
