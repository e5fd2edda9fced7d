/*
 * Leaving the shop: a click switches the Director to a new MenuScreen and then disposes the
 * ShopScreen this listener was built with.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackButtonListener extends ClickListener {

	final ShopScreen screen;

	BackButtonListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Director.instance.showScreen(new MenuScreen());
		screen.dispose();
	}
}
