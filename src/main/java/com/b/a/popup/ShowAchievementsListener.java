/*
 * Opens a RewardPanel on the menu stage when no other panel is open; busy is set first, so
 * repeated clicks add nothing until busy is cleared.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowAchievementsListener extends ClickListener {
	final MainMenuScreen screen;

	ShowAchievementsListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (!screen.busy) {
			screen.busy = true;
			screen.stage.addActor(new RewardPanel(screen));
		}
	}
}
