package com.game.core.play.enemy.motion;

public class EnemyBehavior extends EnemyMotion {
	// SKELETON: FixedMotion is passed both as motion and as behaviour, so it must fit both types.
}
