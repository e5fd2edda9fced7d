package com.b.a.popup;

import com.game.core.util.Callback;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.beach.coregame.MainActivity;

final class OpenModeThreeListener extends ClickListener {
	final StoreDialog menu;
	private final Callback item;

	OpenModeThreeListener(StoreDialog menu, Callback item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The value 3 selects which payment path the callback is registered for; StoreDialog is
		// held but never used here.
		MainActivity.instance.setPaymentListener(3, item);
	}
}
