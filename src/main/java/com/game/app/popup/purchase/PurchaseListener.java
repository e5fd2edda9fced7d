/*
 * Receives the final outcome of a purchase popup as one PurchaseResult.
 */
package com.game.app.popup.purchase;

public interface PurchaseListener {
    void onResult(PurchaseResult result);
}
