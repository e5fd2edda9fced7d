package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.play.BattleScene;

/**
 * A killed unit's coins, flying up; BattleScene credits their value when the effect ends.
 */
public final class CoinEffect extends Effect {
	private final int value;

	public CoinEffect(BattleScene scene, int x, int y, int value) {
		// Lives 40 updates and rises 3 pixels per update, 120 pixels in all.
		super(scene, x, y, 40);
		this.value = value;
	}

	@Override
	public final void draw(SpriteBatch batch, int x, int y) {
		// Existing comment of the file is kept; y + age * 3 moves the coin up as it ages.
		draw(batch, "coin", x, y + age * 3, 1f);
	}

	public final int getCoinValue() {
		return value;
	}
}
