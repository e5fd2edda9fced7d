/*
 * Passes a click on the menu's rate button to SDK.onShowMore; unlike the panel listeners, it
 * ignores the busy flag.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gamemenu.engine.SDK;

final class ShowMoreListener extends ClickListener {
	final MainMenuScreen screen;

	ShowMoreListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
        SDK.onShowMore();
	}
}
