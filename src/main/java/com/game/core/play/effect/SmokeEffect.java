package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.play.BattleScene;
import com.game.play.ScreenTarget;

/**
 * Fire support of the later stages: a barrage that fills the view with smoke and hits every unit
 * in it.
 */
public final class SmokeEffect extends Effect {
	public SmokeEffect(BattleScene scene, int x, int y) {
		super(scene, x, y, 12 * FRAME);
	}

	@Override
	public final void update() {
		super.update();
		// Units are hit once, at update 12.
		if (age == 3 * FRAME)
			scene.notifyUnits(new ScreenTarget(scene));
	}

	// The barrage covers the whole view, so it is drawn in screen coordinates.
	@Override
	public final void draw(SpriteBatch batch, int x, int y) {
		// Alternates between smoke1 and smoke2 every FRAME updates.
		int frame = age / FRAME % 2 + 1;
		// Four puffs sit at 1/8, 3/8, 5/8 and 7/8 of the width: 105, 315, 525 and 735 for a width
		// of 840.
		for (int i = 0; i < 4; i++)
			draw(batch, "smoke" + frame, scene.getWidth() * (2 * i + 1) / 8, scene.getHeight() / 2, 2f);
	}
}
