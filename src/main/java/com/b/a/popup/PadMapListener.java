package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.app.Director;
import com.game.play.GameScreen;

/**
 * The pause menu's map button: leaves the battle for the stage map.
 */
final class PadMapListener extends ClickListener {
	final ControlPad pad;
	private final GameScreen screen;

	PadMapListener(ControlPad pad, GameScreen screen) {
		this.pad = pad;
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The battle is not unpaused here, since it is disposed below rather than resumed.
		pad.setVisible(false);
		Director.instance.showScreen(new MenuScreen());
		// Released after the switch, as the reward panel's continue does.
		screen.dispose();
	}
}
