/*
 * Receives true when ShopPurchase.purchase paid for and applied an item, and false otherwise.
 */
package com.game.shop;

public interface PurchaseCallback
{
	public void onResult(boolean succ);
}
