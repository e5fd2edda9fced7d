package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.play.BattleScene;

public final class CoinEffect extends Effect {
	// SKELETON
	public CoinEffect(BattleScene scene, int x, int y) {
		super(scene, x, y);
	}

	@Override
	public final void update() {
	}

	@Override
	public final void draw(SpriteBatch batch, int x, int y) {
	}

	@Override
	public final boolean isAlive() {
		return false;
	}

	public final int getCoinValue() {
		return 0;
	}
}
