/*
 * On click, registers the Callback given at construction with MainActivity's shared instance as
 * the payment listener for mode 4.
 */
package com.b.a.popup;

import com.game.core.util.Callback;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.beach.coregame.MainActivity;

final class OpenModeFourListener extends ClickListener {
	final StoreDialog dialog;
	private final Callback item;

	OpenModeFourListener(StoreDialog dialog, Callback item) {
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Only registers the listener; nothing here removes the StoreDialog.
		MainActivity.instance.setPaymentListener(4, item);
	}
}
