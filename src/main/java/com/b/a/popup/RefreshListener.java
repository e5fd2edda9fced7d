/*
 * Rebuilds the shop's shell list when clicked, through `populateShellList`.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RefreshListener extends ClickListener {
	final ShopScreen screen;

	RefreshListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {

		screen.populateShellList();
	}
}
