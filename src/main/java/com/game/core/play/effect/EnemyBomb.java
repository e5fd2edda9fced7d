package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.play.BattleScene;

/**
 * A blast: three frames, larger for the big bomb and a shell.
 */
public final class EnemyBomb extends Effect {
	private final float scale;

	public EnemyBomb(BattleScene scene, int x, int y, EffectType type) {
		// Three frames of FRAME updates each, 12 updates in all.
		super(scene, x, y, 3 * FRAME);
		scale = type == EffectType.ENEMY_BOMB3 ? 2f : type == EffectType.SHELL_BLAST ? 1.5f : 1f;
	}

	@Override
	public final void draw(SpriteBatch batch, int x, int y) {
		// Uses regions blast1 to blast3. Ages 0 to 3 show blast1, and ages 8 to 11 show blast3.
		draw(batch, "blast" + (age / FRAME + 1), x, y, scale);
	}
}
