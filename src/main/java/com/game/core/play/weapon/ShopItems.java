package com.game.core.play.weapon;

/**
 * SKELETON: the 16 shop items, rifles 0 to 10 and shells 11 to 15, in parallel arrays.
 */
public final class ShopItems {
	public static final WeaponType[] weaponTypes = new WeaponType[16];
	public static final int[] unlockScores = new int[16];
	public static final String[] itemNames = new String[16];
	public static final String[][] progressTexts = new String[16][];
	public static final int[] itemCosts = new int[16];
}
