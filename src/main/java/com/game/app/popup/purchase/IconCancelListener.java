/*
 * Close-button handler for the icon popup: it removes the dialog from its parent first and only
 * afterwards reports CANCEL to the PurchaseListener it was given.
 */
package com.game.app.popup.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IconCancelListener extends ClickListener {
    final IconPurchaseDialog dialog;
    private final PurchaseListener listener;

    IconCancelListener(IconPurchaseDialog dialog, PurchaseListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.close();
        listener.onResult(PurchaseResult.CANCEL);
    }
}
