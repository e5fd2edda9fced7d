/*
 * Buy-button handler for the shell popup: each click calls ShopPurchase.purchase with argument 3
 * and passes the dialog along as PurchaseCallback for the outcome.
 */
package com.game.app.popup.purchase;

import com.game.shop.ShopPurchase;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShellBuyListener extends ClickListener {
    final ShellPurchaseDialog dialog;

    ShellBuyListener(ShellPurchaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ShopPurchase.purchase(3, dialog);
    }
}
