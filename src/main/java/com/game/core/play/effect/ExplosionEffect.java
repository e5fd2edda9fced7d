package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.game.play.BattleScene;
import com.game.play.ScreenTarget;

/**
 * Fire support: blasts all over the view; when they strike, every unit in the view is hit.
 */
public final class ExplosionEffect extends Effect {
	/**
	 * Holds six x, y pairs.
	 */
	private final int[] points = new int[12];

	public ExplosionEffect(BattleScene scene, int x, int y) {
		super(scene, x, y, 9 * FRAME);
		for (int i = 0; i < points.length; i += 2) {
			points[i] = MathUtils.random(scene.getWidth());
			points[i + 1] = MathUtils.random(scene.getHeight());
		}
	}

	@Override
	public final void update() {
		super.update();
		// Units are hit once, at update 12, after the first blast has played.
		if (age == 3 * FRAME)
			scene.notifyUnits(new ScreenTarget(scene));
	}

	// The strike covers the whole view, so it is drawn in screen coordinates.
	@Override
	public final void draw(SpriteBatch batch, int x, int y) {
		for (int i = 0; i < points.length; i += 2) {
			// Each blast starts FRAME updates after the one before. The sixth shows at ages 20 to
			// 31, within the life of 36.
			int frame = age / FRAME - i / 2;
			if (frame >= 0 && frame < 3)
				draw(batch, "blast" + (frame + 1), points[i], points[i + 1], 2.5f);
		}
	}
}
