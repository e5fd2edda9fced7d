package com.game.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Frames of an atlas grouped into animations. The file has one line per animation index, each
 * naming its frames' regions separated by spaces; an empty line is an animation with no frames.
 */
public final class SpriteAnimation {
	private AtlasRegion[][] animations;
	private int animation;
	private int frame;

	public SpriteAnimation(String path, TextureAtlas atlas) {
		// Splits on LF or CRLF. Java's split drops trailing empty strings, so blank lines at the
		// end add no animations.
		String[] lines = Gdx.files.internal(path).readString().split("\r?\n");
		animations = new AtlasRegion[lines.length][];
		for (int index = 0; index < lines.length; index++) {
			String line = lines[index].trim();
			// A blank line gets zero names. Splitting "" would give one empty name.
			String[] names = line.isEmpty() ? new String[0] : line.split("\\s+");
			animations[index] = new AtlasRegion[names.length];
			for (int name = 0; name < names.length; name++) {
				animations[index][name] = atlas.findRegion(names[name]);
				if (animations[index][name] == null) {
					// A missing region fails here, at load, rather than drawing null later.
					throw new IllegalArgumentException(path + ": no region " + names[name]);
				}
			}
		}
	}

	/**
	 * Switching to another animation starts it at its first frame; an index with no line has no
	 * frames.
	 */
	public final void setAnimation(int animation) {
		// Setting the same index keeps the current frame.
		if (this.animation != animation) {
			this.animation = animation;
			this.frame = 0;
		}
	}

	public final int getAnimation() {
		return animation;
	}

	public final int getFrameCount() {
		// An index past the last line has 0 frames instead of throwing.
		return animation < animations.length ? animations[animation].length : 0;
	}

	public final void setFrame(int frame) {
		this.frame = frame;
	}

	public final int getFrame() {
		return frame;
	}

	// Steps to the next frame, wrapping to the first after the last.
	public final void nextFrame() {
		// With 3 frames the order is 0, 1, 2, 0. With none, the frame stays 0.
		frame = getFrameCount() == 0 ? 0 : (frame + 1) % getFrameCount();
	}

	/**
	 * The current frame, or null when the animation has no frames.
	 */
	public final AtlasRegion getRegion() {
		// setFrame does not bound the frame, so a frame past the end shows the last one.
		return getFrameCount() == 0 ? null : animations[animation][Math.min(frame, getFrameCount() - 1)];
	}

	public final float getWidth() {
		return getRegion() == null ? 0 : getRegion().getRegionWidth();
	}

	public final float getHeight() {
		return getRegion() == null ? 0 : getRegion().getRegionHeight();
	}

	/**
	 * Draws the current frame scaled and centred on x, y.
	 */
	public final void draw(Batch batch, float x, float y, float scale) {
		AtlasRegion region = getRegion();
		if (region != null) {
			float width = region.getRegionWidth() * scale;
			float height = region.getRegionHeight() * scale;
			// A 40 by 20 region at scale 2 centred on 100, 100 is drawn from 60, 80 at 80 by 40.
			batch.draw(region, x - width / 2, y - height / 2, width, height);
		}
	}
}
