package com.game.play;

import com.game.app.GameData;
import com.game.core.play.weapon.ShopItems;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click reloads the equipped rifle.
 */
final class ItemUseClickListener extends ClickListener {
	final GameScreen screen;

	ItemUseClickListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Reloads in the equipped rifle's time; a running reload is left to finish.
		if (!screen.world.isReloading())
			screen.world.reload(ShopItems.reloadTimes[GameData.getInstance().getEquippedRifle()]);
	}
}
