package com.game.play;

public final class CircleTarget extends Target {
	// SKELETON
	public CircleTarget(int x, int y, int radius) {
	}

	public CircleTarget(int x, int y, int radius, int damage) {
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
