package com.game.play;

import com.game.core.util.Callback;

/**
 * The result is ignored: any dismissal of the start prompt unpauses the world.
 */
final class StartEventListener implements Callback {
	final GameScreen screen;

	StartEventListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onComplete(Object result) {
		// The start prompt was dismissed: the battle begins.
		screen.setWorldPaused(false);
	}
}
