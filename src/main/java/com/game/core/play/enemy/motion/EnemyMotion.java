package com.game.core.play.enemy.motion;

public class EnemyMotion {
	// SKELETON
}
