package com.game.play.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A shell on its way to the crosshair.
 */
public final class Projectile {
	// SKELETON
	public final void update() {
	}

	public final void draw(SpriteBatch batch, int x, int y) {
	}

	public final boolean isAlive() {
		return false;
	}

	public final int getX() {
		return 0;
	}

	public final int getY() {
		return 0;
	}
}
