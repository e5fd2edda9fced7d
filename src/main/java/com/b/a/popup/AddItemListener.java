package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that opens a StoreDialog on the shop's stage.
 */
final class AddItemListener extends ClickListener {
	final ShopScreen screen;

	AddItemListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {
		
		screen.stage.addActor(new StoreDialog(screen));
	}
}
