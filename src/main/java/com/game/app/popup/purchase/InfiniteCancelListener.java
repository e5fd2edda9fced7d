/*
 * Close-button handler for the infinite-item popup: unlike the icon and activation handlers, it
 * reports CANCEL to the PurchaseListener first and only then removes the dialog.
 */
package com.game.app.popup.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InfiniteCancelListener extends ClickListener {
    final InfinitePurchaseDialog dialog;
    private final PurchaseListener listener;

    InfiniteCancelListener(InfinitePurchaseDialog dialog, PurchaseListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        listener.onResult(PurchaseResult.CANCEL);
        dialog.close();
    }
}
