/*
 * Buy-button handler for the infinite-item popup: a click calls ShopPurchase.purchase with
 * argument 8 and hands the dialog over as PurchaseCallback, so its onResult handles the outcome.
 */
package com.game.app.popup.purchase;

import com.game.shop.ShopPurchase;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InfiniteBuyListener extends ClickListener {
    final InfinitePurchaseDialog dialog;

    InfiniteBuyListener(InfinitePurchaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ShopPurchase.purchase(8, dialog);
    }
}
