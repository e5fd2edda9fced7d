package com.game.play;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The hit overlays drawn over the battle when an enemy's attack lands.
 */
public final class FadingImageEffects {
	// SKELETON
	public FadingImageEffects(BattleScene scene) {
	}

	public final void addStaticTexture() {
	}

	public final void addFadingTexture() {
	}

	public final void render(SpriteBatch batch) {
	}
}
