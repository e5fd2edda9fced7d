package com.game.core.play.enemy.motion;

public final class FixedMotion extends EnemyBehavior {
	// SKELETON
}
