package com.game.play;

/**
 * An area a blast or strike covers, in world coordinates; units inside it take its damage.
 */
public abstract class Target {
	/**
	 * Each subclass decides whether the edges of its area count as inside.
	 */
	public abstract boolean contains(int x, int y);

	public abstract int getDamage();
}
