/*
 * Opens the level select of the screen it holds on its first page, centred at 420, 240, and makes
 * it visible on each click.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LeftArrowListener extends ClickListener {
	final MenuScreen screen;

	LeftArrowListener(MenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Page one, stages 0 to 16, centred on the stage.
		screen.levelSelect.showAt(true, 420, 240);
		screen.levelSelect.setVisible(true);
	}
}
