/*
 * Leaves the menu for a new MenuScreen once GameAssets reports loading done; clicks before that do
 * nothing. With sound on, the music stops and the click sound plays. The old screen is disposed
 * only after the new one has been shown.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.game.app.GameData;
import com.game.core.util.GameAssets;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class StartGameListener extends ClickListener {
	final MainMenuScreen screen;

	StartGameListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (GameAssets.getInstance().isLoaded()) {
			if (GameData.getInstance().isSoundOn()) {
				screen.music.stop();
				MainMenuScreen.clickSound.play();
			}
			Director.instance.showScreen(new MenuScreen());
			screen.dispose();
		}
	}
}
