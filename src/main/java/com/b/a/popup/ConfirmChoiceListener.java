/*
 * Receives the result of the ActivationDialog opened by ItemClickListener. Only BUY acts: it calls
 * invalidateState, showAt(true, 420, 240) and showBuySuccess on the level-select panel. Any other
 * result does nothing.
 */
package com.b.a.popup;

import com.game.app.popup.purchase.PurchaseListener;
import com.game.app.popup.purchase.PurchaseResult;

final class ConfirmChoiceListener implements PurchaseListener
{
	final ItemClickListener itemListener;
	
	@Override
	public final void onResult(PurchaseResult result)
	{
		if(result == PurchaseResult.BUY)
		{
			this.itemListener.screen.invalidateState();
			this.itemListener.screen.showAt(true, 420, 240);
			this.itemListener.screen.showBuySuccess();
		}
	}
	
	ConfirmChoiceListener(ItemClickListener itemListener)
	{
		this.itemListener = itemListener;
	}
}
