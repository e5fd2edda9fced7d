/*
 * Four parallel tables of 24 entries, eight categories of three tiers each; the same index selects
 * an achievement's id, description, target count and reward. For example, index 4 gives SNIPER2,
 * "Take 500 headshots", target 500 and reward -10.
 */
package com.game.achievement;

public interface AchievementData
{
	public static final String[] achievementIds = new String[]{"KILLER1", "KILLER2", "KILLER3",
		"SNIPER1", "SNIPER2","SNIPER3",
		"GUNNER1", "GUNNER2","GUNNER3",
		"UNDEAD1", "UNDEAD2","UNDEAD3",
		"RELOADER1", "RELOADER2","RELOADER3",
		"COMMANDER1", "COMMANDER2","COMMANDER3",
		"COLLECTOR1", "COLLECTOR2","COLLECTOR3",
		"SUPPLIER1", "SUPPLIER2","SUPPLIER3"};
	
	public static final String[] achievementDescriptions = new String[]{
		"Kill 1000 enemies", "Kill 5000 enemies", "Kill 10000 enemies",
		"Take 100 headshots", "Take 500 headshots","Take 1000 headshots",
		"Use 50 shells", "Use 100 shells","Use 500 shells",
		"Risen 1 times", "Risen 3 times","Risen 5 times",
		"Reload 10 times", "Reload 100 times","Reload 500 times",
		"Call support 10 times", "Call support 20 times","Call support 30 times",
		"Get 5 weapons", "Get 10 weapons","Get 15 weapons",
		"Get 10 packages", "Get 30 packages","Get 50 packages"};
	
	/**
	 * Each target matches the number in the description at the same index, so an edit to one table
	 * needs the matching edit in the others.
	 */
	public static final int[] achievementTargets = new int[]{1000, 5000, 10000,
		100, 500, 1000,
		50, 100, 500,
		1, 3, 5,
		10, 100, 500,
		10, 20, 30,
		5, 10, 15,
		10, 30, 50};
	
	public static final int[] achievementRewards = new int[]{100, 300, 500,
		-5, -10, -15,
		100, 500, 1000,
		100, 1000, 8000,
		100, 500, 1000,
		-5, -10, -15,
		100, 200,300,
		200, 300, 500};
}
