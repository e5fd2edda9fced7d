/*
 * Buy-button handler for the icon popup: each click calls ShopPurchase.purchase with argument 5
 * and passes the dialog as PurchaseCallback, which leaves success and failure to the dialog.
 */
package com.game.app.popup.purchase;

import com.game.shop.ShopPurchase;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IconBuyListener extends ClickListener {
    final IconPurchaseDialog dialog;

    IconBuyListener(IconPurchaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ShopPurchase.purchase(5, dialog);
    }
}
