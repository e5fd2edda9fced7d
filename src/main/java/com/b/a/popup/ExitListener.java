/*
 * Leaves the shop for the menu screen when clicked.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitListener extends ClickListener {
	final ShopScreen screen;

	ExitListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {
		// The new screen is shown before this shop screen is disposed.
		Director.instance.showScreen(new MenuScreen2());
		screen.dispose();
	}
}
