/*
 * Each click only asks the menu screen to show its tip; the listener keeps nothing but that
 * screen.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LockedPageListener extends ClickListener {
	final MenuScreen screen;

	LockedPageListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		screen.showTip();
	}
}
