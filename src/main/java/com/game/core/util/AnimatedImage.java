package com.game.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Steps through animation 0 of a SpriteAnimation. The frame is kept here, so several images can
 * share one animation. Direction 1 draws the frame as it is from x to the right, direction 0
 * mirrors it to the left of x.
 */
public final class AnimatedImage extends Actor {
	private SpriteAnimation animation;
	private int frame;
	private int direction = 1;

	public AnimatedImage(SpriteAnimation animation) {
		this.animation = animation;
		// The size is taken from the current frame of animation 0. A shared animation may be on a
		// later frame.
		animation.setAnimation(0);
		setSize(animation.getWidth(), animation.getHeight());
	}

	public final void setDirection(int direction) {
		this.direction = direction;
	}

	// Steps to the next frame and stays on the last.
	public final void advanceOnce() {
		if (!isFinished()) {
			frame++;
		}
	}

	// Steps to the next frame, wrapping to the first after the last.
	public final void advanceLoop() {
		// Reaching the last frame wraps to 0 on the next call. With 4 frames: 0, 1, 2, 3, 0.
		frame = isFinished() ? 0 : frame + 1;
	}

	public final boolean isFinished() {
		// With no frames, getFrameCount() - 1 is -1, so an empty animation always counts as
		// finished.
		return frame >= animation.getFrameCount() - 1;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Set again before each draw, because another image sharing the animation may have moved
		// it. The frame kept here is then applied.
		animation.setAnimation(0);
		animation.setFrame(frame);
		TextureRegion region = animation.getRegion();
		if (region != null) {
			float width = region.getRegionWidth();
			// A negative width flips the region, so it is drawn leftward from x.
			batch.draw(region, getX(), getY(), direction == 0 ? -width : width, region.getRegionHeight());
		}
	}
}
