/*
 * The outcomes a purchase popup reports through PurchaseListener.onResult.
 */
package com.game.app.popup.purchase;

public enum PurchaseResult {
    CANCEL, BUY, BUY_FAIL, NEED_GOLD
}
