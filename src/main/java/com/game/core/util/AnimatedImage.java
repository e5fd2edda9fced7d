package com.game.core.util;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * SKELETON: an actor stepping through animation 0 of a SpriteAnimation.
 */
public final class AnimatedImage extends Actor {
	public AnimatedImage(SpriteAnimation animation) {
	}

	public final void setDirection(int direction) {
	}

	public final void advanceOnce() {
	}

	public final void advanceLoop() {
	}

	public final boolean isFinished() {
		return false;
	}
}
