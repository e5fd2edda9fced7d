package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.play.BattleScene;

/**
 * A label rising from where it is shown: a pickup's gain, or the gun's empty click.
 */
public final class ItemEffect extends Effect {
	private final String region;

	public ItemEffect(BattleScene scene, int x, int y, EffectType type) {
		// Lives 60 updates and rises one pixel per update.
		super(scene, x, y, 60);
		// The region is the type's lowercase name: ADD_HP_30 draws add_hp_30.
		region = type.name().toLowerCase();
	}

	@Override
	public final void draw(SpriteBatch batch, int x, int y) {
		draw(batch, region, x, y + age, 1f);
	}
}
