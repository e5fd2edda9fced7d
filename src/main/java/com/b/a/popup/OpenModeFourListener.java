package com.b.a.popup;

import com.game.core.util.Callback;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.beach.coregame.MainActivity;

final class OpenModeFourListener extends ClickListener {
	final StoreDialog menu;
	private final Callback item;

	OpenModeFourListener(StoreDialog menu, Callback item) {
		this.menu = menu;
		this.item = item;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Same as the mode-three listener but registers the callback under payment value 4.
		MainActivity.instance.setPaymentListener(4, item);
	}
}
