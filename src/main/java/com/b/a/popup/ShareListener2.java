/*
 * Forwards a click on the main menu's share button to SDK.onShare, with no check of loading or the
 * busy flag.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gamemenu.engine.SDK;

final class ShareListener2 extends ClickListener {
	final MainMenuScreen screen;

	ShareListener2(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
        SDK.onShare();
	}
}
