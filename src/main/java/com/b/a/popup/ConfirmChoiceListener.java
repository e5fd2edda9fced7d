package com.b.a.popup;

import com.game.app.popup.purchase.PurchaseListener;
import com.game.app.popup.purchase.PurchaseResult;

/**
 * Reacts to the activation dialog; only a BUY result refreshes the level select panel.
 */
final class ConfirmChoiceListener implements PurchaseListener
{
	final ItemClickListener itemListener;
	
	@Override
	public final void onResult(PurchaseResult result)
	{
		if(result == PurchaseResult.BUY)
		{
			LevelSelectPanel.access$4000(this.itemListener.screen);
			// The panel is reshown centred on the 840x480 stage, at 420, 240.
			this.itemListener.screen.showAt(true, 420, 240);
			LevelSelectPanel.access$4100(this.itemListener.screen);
		}
	}
	
	ConfirmChoiceListener(ItemClickListener itemListener)
	{
		this.itemListener = itemListener;
	}
}
