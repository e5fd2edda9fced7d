/*
 * Sends a purchase outcome to the shop: success rebuilds the gift list and shows the success
 * message, failure shows the not-enough-gold message.
 */
package com.b.a.popup;

import com.game.shop.PurchaseCallback;

final class ShopResultListener implements PurchaseCallback {

	final ShopScreen screen;

	ShopResultListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onResult(boolean result) {
		if (result) {
			screen.populateGiftList();
			screen.showBuySuccess();
		} else {
			screen.showNeedGoldMessage();
		}
	}

}
