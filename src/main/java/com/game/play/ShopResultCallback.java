/*
 * Hands the outcome of a purchase popup back to the GameScreen it holds. It either unpauses that
 * screen's world and re-enables input, or it restarts the stage.
 */
package com.game.play;

import com.game.app.popup.purchase.PurchaseListener;
import com.game.app.popup.purchase.PurchaseResult;

final class ShopResultCallback implements PurchaseListener {
	final GameScreen screen;

	ShopResultCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onResult(PurchaseResult result) {
		// A revive goes on with the battle; without one the stage ends.
		if (result == PurchaseResult.BUY) {
			// Only BUY counts as a revive; every other result takes the restart branch. After the
			// popup, achievements 9, 10 and 11 each advance once.
			GameScreen.showPurchaseResult(screen, true);
			screen.world.advanceAchievement(9);
			screen.world.advanceAchievement(10);
			screen.world.advanceAchievement(11);
			screen.setWorldPaused(false);
			screen.setInputEnabled(true);
		} else {
			screen.restart();
		}
	}
}
