/*
 * Back-button handler for the activation popup: a click first detaches the dialog from the stage,
 * then reports CANCEL to the PurchaseListener the dialog was built with.
 */
package com.game.app.popup.purchase;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActivationCancelListener extends ClickListener {
    final ActivationDialog dialog;
    private final PurchaseListener listener;

    ActivationCancelListener(ActivationDialog dialog, PurchaseListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.close();
        listener.onResult(PurchaseResult.CANCEL);
    }
}
