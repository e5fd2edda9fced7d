package com.game.core.play.weapon;

/**
 * The two kinds of shop item: rifles fire bullets, shells are thrown by the shell weapon.
 */
public enum WeaponType {
	/**
	 * ShopItems.weaponTypes tags each of its 16 items with one of these two.
	 */
	RIFLE, SHELL
}
