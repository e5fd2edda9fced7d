/*
 * Opens the level select of the screen it holds on its second page, at the same 420, 240 centre
 * the left arrow uses.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RightArrowListener extends ClickListener {
	final MenuScreen screen;

	RightArrowListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Page two, stages 17 to 32.
		screen.levelSelect.showAt(false, 420, 240);
		screen.levelSelect.setVisible(true);
	}
}
