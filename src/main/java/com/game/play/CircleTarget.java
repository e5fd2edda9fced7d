/*
 * A blast: points within radius of the centre are hit for its damage, which is 150 by default.
 */
package com.game.play;

/**
 * A blast of a radius around a point.
 */
public final class CircleTarget extends Target {
	// Enough to kill any soldier.
	private static final int BLAST_DAMAGE = 150;
	private final int x;
	private final int y;
	private final int radius;
	private final int damage;

	public CircleTarget(int x, int y, int radius) {
		this(x, y, radius, BLAST_DAMAGE);
	}

	public CircleTarget(int x, int y, int radius, int damage) {
		this.x = x;
		this.y = y;
		this.radius = radius;
		this.damage = damage;
	}

	@Override
	public final boolean contains(int x, int y) {
		// Squared distances avoid a square root. With centre (100,100), radius 80 and point
		// (148,164), 48*48 + 64*64 = 6400 = 80*80, so a point on the edge counts as hit.
		return (x - this.x) * (x - this.x) + (y - this.y) * (y - this.y) <= radius * radius;
	}

	@Override
	public final int getDamage() {
		return damage;
	}
}
