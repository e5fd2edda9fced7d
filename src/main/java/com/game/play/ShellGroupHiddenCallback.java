package com.game.play;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.core.util.Callback;

/**
 * Runs when the shell panel's move down ends, and swaps the HUD over to the bullet panel.
 */
final class ShellGroupHiddenCallback implements Callback {
	final GameScreen screen;

	ShellGroupHiddenCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onComplete(Object result) {
		// The shell panel is down: the bullet panel slides up in its place.
		screen.shellGroup.setVisible(false);
		screen.shellGroup.setY(0);
		// Starting 55 below makes the 0.3-second move to y 0 slide the panel up into view.
		screen.bulletGroup.setY(-55);
		screen.bulletGroup.setVisible(true);
		screen.bulletGroup.addAction(Actions.moveTo(screen.bulletGroup.getX(), 0, 0.3f));
		screen.currentSide = 1;
		GameScreen.finishTransition(screen);
	}
}
