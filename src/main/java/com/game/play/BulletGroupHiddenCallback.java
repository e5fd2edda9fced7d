package com.game.play;

import com.game.core.util.Callback;

final class BulletGroupHiddenCallback implements Callback {
	final GameScreen screen;

	BulletGroupHiddenCallback(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onComplete(Object result) {
		// SKELETON
	}
}
