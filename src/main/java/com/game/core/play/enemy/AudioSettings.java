package com.game.core.play.enemy;

/**
 * The enemy-type table, indexed by type id 0 to 32.
 */
public final class AudioSettings {
	// SKELETON: the battle world work fills this in.
	public static boolean initialized;
	public static String[] unitTypes = new String[33];
	public static float[] speeds = new float[33];
	public static int[] heights = new int[33];
	public static int[] durations = new int[33];

	public static void init() {
		initialized = true;
	}
}
