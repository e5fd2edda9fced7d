package com.game.play;

import com.game.core.util.Callback;

final class ShellGroupHiddenCallback implements Callback {
	final GameScreen screen;

	ShellGroupHiddenCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onComplete(Object result) {
		// SKELETON
	}
}
