package com.game.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Shows the part of its region that the value fills out of max, from the left edge, or from the
 * right edge when fromLeft is false.
 */
public final class ProgressBar extends Actor {
	private TextureRegion region;
	private float max;
	private boolean fromLeft;
	private float value;

	public ProgressBar(TextureRegion region, float max, boolean fromLeft) {
		this.region = region;
		this.max = max;
		this.fromLeft = fromLeft;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	// The value is clamped to 0..max.
	public final void setValue(float value) {
		// A value of 9 with max 7 shows 7, and -1 shows 0.
		this.value = Math.max(0, Math.min(max, value));
	}

	public final float getValue() {
		return value;
	}

	/**
	 * A bar text is the value it shows, such as "5" of 7.
	 */
	public final void setText(String text) {
		// Float.parseFloat throws on text that is not a number.
		setValue(Float.parseFloat(text));
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// A value of 5 out of 7 on a 140-pixel region gives 100 pixels. The cast rounds down.
		int width = (int) (region.getRegionWidth() * value / max);
		if (width > 0) {
			// From the right, the kept part is the region's right end, drawn where it sits in the
			// full bar. For 100 of 140 pixels, it starts 40 pixels in.
			int offset = fromLeft ? 0 : region.getRegionWidth() - width;
			batch.draw(new TextureRegion(region, offset, 0, width, region.getRegionHeight()), getX() + offset, getY());
		}
	}
}
