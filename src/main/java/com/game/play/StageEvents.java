package com.game.play;

/**
 * An action GameScreen's HUD refresh checks while it is set as the pending action. No stage sets
 * one, so it has nothing to check.
 */
final class StageEvents {
	/**
	 * Does nothing, so calling it on every refresh has no effect.
	 */
	final void checkEvents() {
	}
}
