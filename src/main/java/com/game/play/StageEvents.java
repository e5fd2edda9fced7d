package com.game.play;

/**
 * SKELETON: checked by GameScreen's HUD refresh while set as its pending action.
 */
final class StageEvents {
	final void checkEvents() {
	}
}
