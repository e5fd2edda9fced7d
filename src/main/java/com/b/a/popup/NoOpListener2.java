/*
 * Attached to the menu's more button; its click handler does nothing, so a press only shows the
 * button's down image.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NoOpListener2 extends ClickListener {
	final MainMenuScreen screen;

	NoOpListener2(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
	}
}
