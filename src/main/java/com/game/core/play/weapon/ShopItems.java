package com.game.core.play.weapon;

/**
 * The 16 shop items in parallel arrays, indexed alike: rifles 0 to 10, shells 11 to 15. Items 10
 * and 15 are paid for with money, so their cost is a price, not gold.
 */
public final class ShopItems {
	/**
	 * All these arrays hold 16 entries in the same item order. Adding or moving an item means
	 * changing every array.
	 */
	public static final WeaponType[] weaponTypes = { WeaponType.RIFLE, WeaponType.RIFLE, WeaponType.RIFLE,
			WeaponType.RIFLE, WeaponType.RIFLE, WeaponType.RIFLE, WeaponType.RIFLE, WeaponType.RIFLE,
			WeaponType.RIFLE, WeaponType.RIFLE, WeaponType.RIFLE, WeaponType.SHELL, WeaponType.SHELL,
			WeaponType.SHELL, WeaponType.SHELL, WeaponType.SHELL };
	// The stage from which an item shows in the shop.
	public static final int[] unlockLevels = { 0, 0, 1, 3, 5, 7, 9, 12, 15, 20, 0, 0, 2, 6, 12, 0 };
	/**
	 * The shop shows these names. Entries 10 and 15 are the items bought with money.
	 */
	public static final String[] itemNames = { "P9 Pistol", "M4 Rifle", "Storm SMG", "K7 Rifle", "Scout Rifle",
			"Battle Rifle", "Breacher", "Light MG", "Long Shot", "Minigun", "Gold Thunder", "Frag Shell",
			"Fire Shell", "Cluster Shell", "Heavy Shell", "Gold Shell" };
	// Bar values out of 7: rifles show power, rate, accuracy and magazine; shells power and radius.
	public static final String[][] progressTexts = { { "1", "2", "3", "2" }, { "2", "3", "3", "3" },
			{ "2", "5", "2", "4" }, { "3", "4", "3", "4" }, { "4", "2", "6", "2" }, { "4", "4", "4", "4" },
			{ "6", "2", "2", "2" }, { "5", "5", "3", "6" }, { "7", "1", "7", "2" }, { "5", "7", "3", "7" },
			{ "7", "6", "6", "6" }, { "2", "2" }, { "3", "3" }, { "4", "5" }, { "6", "4" }, { "7", "7" } };
	/**
	 * Whether a cost is gold or money depends only on the index, so moving items 10 or 15 changes
	 * how their 6 is read.
	 */
	public static final int[] itemCosts = { 500, 800, 1500, 3000, 5000, 8000, 12000, 16000, 22000, 30000, 6, 600,
			2000, 6000, 12000, 6 };
	// What the battle needs: bullets a magazine holds, damage a hit does, seconds a reload takes and,
	// for shells, the blast radius in world pixels.
	public static final int[] magazineSizes = { 12, 30, 40, 30, 10, 25, 8, 60, 6, 100, 50, 0, 0, 0, 0, 0 };
	/**
	 * Damage per bullet for rifles and per blast for shells.
	 */
	public static final int[] powers = { 10, 15, 12, 20, 45, 25, 60, 22, 90, 20, 60, 60, 80, 100, 150, 250 };
	/**
	 * The reload uses the equipped rifle's entry. Shell entries stay 0.
	 */
	public static final int[] reloadTimes = { 1, 2, 2, 2, 3, 2, 3, 4, 3, 5, 1, 0, 0, 0, 0, 0 };
	/**
	 * Only shells have a radius. Rifles keep 0.
	 */
	public static final int[] radii = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 80, 100, 140, 120, 180 };
}
