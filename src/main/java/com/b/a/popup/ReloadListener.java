/*
 * Rebuilds the shop's gift list when clicked, through `populateGiftList`.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ReloadListener extends ClickListener {
	final ShopScreen screen;

	ReloadListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {

		screen.populateGiftList();
	}
}
