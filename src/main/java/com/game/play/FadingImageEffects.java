package com.game.play;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.game.core.util.Assets;

import java.util.ArrayList;

/**
 * The hit overlays drawn over the battle when an enemy's attack lands, in screen coordinates: a
 * crack where a heavy hit landed and a red flash over the view. Both fade out.
 */
public final class FadingImageEffects {
	private static final int CRACK_FRAMES = 150;
	private static final int FLASH_FRAMES = 40;
	private final int width;
	private final int height;
	// Each overlay is {x, y, frames left, frames in all}; x is -1 for the flash.
	private final ArrayList overlays = new ArrayList();

	public FadingImageEffects(BattleScene scene) {
		width = scene.getWidth();
		height = scene.getHeight();
	}

	public final void addCrack() {
		// MathUtils.random(n) includes n, so x falls in 0..width - 200 and y in 0..height - 150.
		overlays.add(new int[] { MathUtils.random(width - 200), MathUtils.random(height - 150), CRACK_FRAMES, CRACK_FRAMES });
	}

	public final void addFlash() {
		overlays.add(new int[] { -1, 0, FLASH_FRAMES, FLASH_FRAMES });
	}

	public final void render(SpriteBatch batch) {
		TextureAtlas atlas = Assets.getInstance().getEffectAtlas();
		// Walked backwards so that a removal does not skip the next overlay.
		for (int i = overlays.size() - 1; i >= 0; i--) {
			int[] overlay = (int[]) overlays.get(i);
			// Fully shown for the first half of its time, then fading out.
			batch.setColor(1, 1, 1, Math.min(1f, 2f * overlay[2] / overlay[3]));
			if (overlay[0] < 0)
				batch.draw(atlas.findRegion("hit2"), 0, 0, width, height);
			else
				batch.draw(atlas.findRegion("hit1"), overlay[0], overlay[1]);
			// Counted down after drawing, so the last frame drawn has 1 frame left.
			if (--overlay[2] == 0)
				overlays.remove(i);
		}
		// Reset so that later drawing with this batch is not faded.
		batch.setColor(Color.WHITE);
	}
}
