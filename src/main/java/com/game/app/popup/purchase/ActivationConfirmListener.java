/*
 * Activation-button handler: each click calls ShopPurchase.purchase with argument 6 and hands the
 * dialog over as the PurchaseCallback, so the dialog's onResult decides what happens next.
 */
package com.game.app.popup.purchase;

import com.game.shop.ShopPurchase;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActivationConfirmListener extends ClickListener {
    final ActivationDialog dialog;

    ActivationConfirmListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ShopPurchase.purchase(6, dialog);
    }
}
