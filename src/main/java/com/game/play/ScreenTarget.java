package com.game.play;

public final class ScreenTarget extends Target {
	// SKELETON
	public ScreenTarget(BattleScene scene) {
	}

	@Override
	public final boolean contains(int x, int y) {
		return false;
	}

	@Override
	public final int getDamage() {
		return 0;
	}
}
