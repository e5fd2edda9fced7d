/*
 * Starts a purchase for one of four shop panel buttons, each mapped to a fixed purchase id, and
 * passes the shop screen's callback to receive the result.
 */
package com.b.a.popup;

import com.game.shop.ShopPurchase;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PanelOpenListener extends ClickListener {

    final ShopScreen parent;
    private int buttonIndex;

    public PanelOpenListener(ShopScreen source, int index) {
        this.parent = source;
        buttonIndex = index;
    }

    @Override
    public final void clicked(final InputEvent event, final float x,
                              final float y) {

        // Indices 0 to 3 map to ids 8, 1, 3 and 4; any other index does nothing.
        if (buttonIndex == 0) {
            ShopPurchase.purchase(8, parent.callback);
        } else if (buttonIndex == 1) {
            ShopPurchase.purchase(1, parent.callback);
        } else if (buttonIndex == 2) {
            ShopPurchase.purchase(3, parent.callback);
        } else if (buttonIndex == 3) {
            ShopPurchase.purchase(4, parent.callback);
        }
    }
}
