package com.game.play;

/**
 * The fire support's strike: the whole view around the crosshair, with heavy damage.
 */
public final class ScreenTarget extends Target {
	private final int left;
	private final int top;
	private final int width;
	private final int height;

	public ScreenTarget(BattleScene scene) {
		width = scene.getWidth();
		height = scene.getHeight();
		// The area is fixed when the strike is made, e.g. a view 800 wide with the crosshair at x
		// 1000 gives left 600.
		left = scene.getState().getX() - width / 2;
		top = scene.getState().getY() - height / 2;
	}

	@Override
	public final boolean contains(int x, int y) {
		// Edges count as inside, so the area is width + 1 pixels across.
		return x >= left && x <= left + width && y >= top && y <= top + height;
	}

	@Override
	public final int getDamage() {
		return 400;
	}
}
