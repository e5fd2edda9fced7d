package com.game.core.util;

/**
 * One finger on the screen: where it is, in world coordinates, and which pointer and button.
 */
public final class TouchPoint {
	private int x;
	private int y;
	private int button;
	private int pointer;

	/**
	 * Only x, y and pointer are read back. button has no getter.
	 */
	public TouchPoint(int x, int y, int button, int pointer) {
		this.x = x;
		this.y = y;
		this.button = button;
		this.pointer = pointer;
	}

	public final int getX() {
		return x;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final int getY() {
		return y;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final int getPointer() {
		return pointer;
	}
}
