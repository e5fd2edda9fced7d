package com.game.play;

import com.game.app.popup.purchase.PurchaseListener;
import com.game.app.popup.purchase.PurchaseResult;

final class PurchaseResultCallback implements PurchaseListener {
	final GameScreen screen;

	PurchaseResultCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onResult(PurchaseResult result) {
		// SKELETON
	}
}
