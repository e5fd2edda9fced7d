package com.game.core.play.enemy;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;

/**
 * The enemy-type table, indexed by type id 0 to 32, read from battle/units.txt.
 */
public final class AudioSettings {
    public static boolean initialized;
    /**
     * The file may hold at most 33 data lines, and a line's position among them is its type id.
     */
    public static String[] unitTypes = new String[33];
    // Pixels per step.
    public static float[] speeds = new float[33];
    // The y a unit starts at (a ship lands there again).
    public static int[] heights = new int[33];
    // Seconds a unit walks before it is in position; an RPG shell's countdown.
    public static int[] durations = new int[33];
    public static int[] hitPoints = new int[33];
    public static int[] coins = new int[33];
    // Seconds between attacks.
    public static float[] intervals = new float[33];
    // Types a unit of this type spawns, so their animations load with the stage.
    public static int[][] spawns = new int[33][];
    private static final String[] KINDS = { "Infantry", "RPGInfantry", "RPGShell", "Jeep", "Parachute", "MechFighter", "Plane", "Ship", "BossTank", "UFO" };
    // Health an attack of each kind takes from the player.
    private static final float[] DAMAGES = { 2, 0, 10, 4, 0, 6, 5, 0, 12, 0 };

    public static void init() {
        String[] lines = Gdx.files.internal("battle/units.txt").readString().split("\r?\n");
        int type = 0;
        for (String line : lines) {
            // Blank and # lines are skipped and take no id.
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            // The columns are name, speed, height, duration, hit points, coins and interval,
            // followed by spawned type ids. A line of 9 fields spawns 2 types.
            String[] v = line.trim().split("\\s+");
            unitTypes[type] = v[0];
            speeds[type] = Float.parseFloat(v[1]);
            heights[type] = Integer.parseInt(v[2]);
            durations[type] = Integer.parseInt(v[3]);
            hitPoints[type] = Integer.parseInt(v[4]);
            coins[type] = Integer.parseInt(v[5]);
            intervals[type] = Float.parseFloat(v[6]);
            // With no extra fields, spawns is an empty array.
            spawns[type] = new int[v.length - 7];
            for (int i = 7; i < v.length; i++)
                spawns[type][i - 7] = Integer.parseInt(v[i]);
            type++;
        }
        // This is set only after every line has parsed, since a bad field throws first.
        initialized = true;
    }

    public static float getDamage(String unitType) {
        // The name must be one of KINDS; any other gives index -1 and throws. For example, "Jeep"
        // takes 4.
        return DAMAGES[Arrays.asList(KINDS).indexOf(unitType)];
    }
}
