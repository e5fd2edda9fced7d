package com.game.core.play.effect;

/**
 * What an effect shows: enemy blasts, the pickups' gains, and the gun's empty click.
 */
public enum EffectType {
	/**
	 * ItemEffect finds its region by the lowercase name, so renaming a constant changes the
	 * region.
	 */
	ENEMY_BOMB1, ENEMY_BOMB2, ENEMY_BOMB3, SHELL_BLAST,
	ADD_HP_30, ADD_HP_50, ADD_HP_100,
	ADD_BULLET_100, ADD_BULLET_200, ADD_BULLET_300,
	ADD_SHELL_3, ADD_SHELL_5, ADD_SHELL_10,
	EMPTY
}
