/*
 * Click handler for the first store button: each click passes the caller's callback to
 * MainActivity.instance.setPaymentListener with the code 1; the dialog reference is only stored.
 */
package com.b.a.popup;

import com.game.core.util.Callback;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.beach.coregame.MainActivity;

final class BuyOneListener extends ClickListener
{
	final StoreDialog dialog;
	private final Callback callback;
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		MainActivity.instance.setPaymentListener(1, this.callback);
	}
	
	BuyOneListener(StoreDialog dialog, Callback callback)
	{
		this.dialog = dialog;
		this.callback = callback;
	}
}
