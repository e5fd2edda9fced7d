package com.game.play;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.core.util.Callback;

/**
 * Runs when the bullet panel has finished hiding, and swaps in the shell panel.
 */
final class BulletGroupHiddenCallback implements Callback {
	final GameScreen screen;

	BulletGroupHiddenCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onComplete(Object result) {
		// The bullet panel is down: the shell panel slides up in its place.
		screen.bulletGroup.setVisible(false);
		// Reset to 0 so the bullet panel is back in place when it is shown again.
		screen.bulletGroup.setY(0);
		// Starts 55 pixels down and rises to 0 over 0.3 seconds.
		screen.shellGroup.setY(-55);
		screen.shellGroup.setVisible(true);
		screen.shellGroup.addAction(Actions.moveTo(screen.shellGroup.getX(), 0, 0.3f));
		// Set to 2 at the same time the shell panel is shown.
		screen.currentSide = 2;
		// Called last, after the panels and side are set.
		GameScreen.finishTransition(screen);
	}
}
