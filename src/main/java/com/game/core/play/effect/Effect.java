package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.play.BattleScene;

/**
 * A short animation at a world position. BattleScene updates it each frame until it is no longer
 * alive, drawing it behind or in front of the units.
 */
public abstract class Effect {
	// SKELETON: the battle world work fills this in.
	protected final BattleScene scene;
	protected int x;
	protected int y;

	protected Effect(BattleScene scene, int x, int y) {
		this.scene = scene;
		this.x = x;
		this.y = y;
	}

	public void start() {
	}

	public abstract void update();

	public abstract void draw(SpriteBatch batch, int x, int y);

	public abstract boolean isAlive();

	public boolean isBehindUnits() {
		return false;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}
}
