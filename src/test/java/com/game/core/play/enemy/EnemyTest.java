/*
 * Exercises enemy units in an empty stage-5 battle built with BattleWorldTest helpers, stepping
 * the world and reading its private lists through reflection. `spawn` adds a unit and runs one
 * step, then takes the newest entry of the units list. `bombs` counts `EnemyBomb` effects, drawn
 * or pending, by their scale field. `set` writes private long timers to trigger timed behaviour
 * early. The units list is fetched once in `open` and is the world's own list, so it reflects
 * every later change.
 */
package com.game.core.play.enemy;

import static com.game.play.BattleWorldTest.emptyWorld;
import static com.game.play.BattleWorldTest.list;
import static com.game.play.BattleWorldTest.steps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.GameData;
import com.game.core.play.effect.EnemyBomb;
import com.game.play.BattleScene;
import com.game.play.CircleTarget;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class EnemyTest {
	private final GameData data = GameData.getInstance();
	private BattleScene world;
	private ArrayList units;

	@Before
	public void open() throws Exception {
		world = emptyWorld(5);
		units = list(world, "units");
	}

	private Enemy spawn(int type, int x, int y) {
		world.spawnUnit(type, x, y, false);
		steps(world, 1);
		return (Enemy) units.get(units.size() - 1);
	}

	// Live blasts of at least the scale; the boss's big bomb is twice the size of the others.
	private int bombs(float scale) throws Exception {
		Field size = EnemyBomb.class.getDeclaredField("scale");
		size.setAccessible(true);
		// Copied so that `addAll` does not add the pending effects to the world's own list.
		ArrayList effects = new ArrayList(list(world, "effectsBelow"));
		effects.addAll(list(world, "pendingEffects"));
		int count = 0;
		for (Object effect : effects)
			count += effect instanceof EnemyBomb && size.getFloat(effect) >= scale ? 1 : 0;
		return count;
	}

	private static void set(Enemy enemy, String field, long value) throws Exception {
		Field f = enemy.getClass().getDeclaredField(field);
		f.setAccessible(true);
		f.setLong(enemy, value);
	}

	@Test
	public void everyTypeOfTheTableSpawns() {
		for (int type = 0; type < 33; type++)
			world.spawnUnit(type, 560 + type * 10, AudioSettings.heights[type] + 50, true);
		steps(world, 40);
		assertEquals(33, units.size());
	}

	@Test
	public void thePlaneAttacksAndClimbsAwayButDropsABombWhenShot() throws Exception {
		Enemy plane = spawn(5, 827, 480);
		steps(world, 150);
		assertFalse(units.contains(plane));
		assertTrue(data.getHealth() < 100);
		// After 150 steps the unit has left, and the player has lost health without any bomb being
		// dropped.
		assertEquals(0, bombs(1));
		spawn(5, 827, 480);
		// Hitting it at its spawn point produces exactly one bomb.
		world.notifyUnits(new CircleTarget(827, 480, 50, 1000));
		assertEquals(1, bombs(1));
	}

	@Test
	public void theRpgSoldierFiresShellsThatCountDown() {
		spawn(4, 827, 620);
		steps(world, 160);
		assertTrue(units.get(units.size() - 1) instanceof CountdownEnemy);
	}

	@Test
	public void theShipRisesHiddenReleasesARowOfSoldiersWithinReachAndLands() {
		// At the right edge of the crosshair's reach.
		int reach = world.getWorldWidth() - world.getWidth() / 2;
		Enemy ship = spawn(27, reach, 540);
		world.getState().setX(reach);
		world.getState().setY(545);
		// The ship at 540 is not hit by a crosshair at 545 while it rises hidden.
		assertFalse(ship.hitByWeapon(world.getState()));
		steps(world, 65);
		int soldiers = 0;
		for (Object unit : units) {
			Enemy soldier = (Enemy) unit;
			if (soldier.getType() == 1 && soldier.isSummoned()) {
				soldiers++;
				assertTrue(soldier.getX() <= reach);
			}
		}
		// Four summoned type-1 soldiers, none placed beyond the reach.
		assertEquals(4, soldiers);
		steps(world, 80);
		int y = ship.getY();
		assertTrue(y <= 540);
		steps(world, 20);
		// The y after 80 more steps is at most 540 and stays the same for 20 further steps, so the
		// ship has landed.
		assertEquals(y, ship.getY());
	}

	@Test
	public void theBossSummonsEscortsEvery13SecondsAndBurstsIntoBombs() throws Exception {
		Enemy boss = spawn(25, 800, 800);
		set(boss, "lastBurstTime", 0);
		steps(world, 8);
		assertEquals(5, units.size());
		assertFalse(boss.isActive());
		boss.hitBy(new CircleTarget(boss.getX(), boss.getY(), 1, 100000));
		steps(world, 5);
		// Five steps after the hit there are more than four small blasts but no big one; four
		// steps later the big one appears.
		assertTrue(bombs(1) > 4);
		assertEquals(0, bombs(2));
		steps(world, 4);
		assertEquals(1, bombs(2));
		steps(world, 4);
		assertFalse(units.contains(boss));
	}

	@Test
	public void pickupsGiveHealthBulletsOrShellsByStageTierUnlessExpired() throws Exception {
		// Each row is {stage, health, bullets, shells}; the three pickup types 30 to 32 pay the
		// tier's amounts.
		int[][] tiers = { { 6, 30, 100, 3 }, { 16, 50, 200, 5 }, { 17, 100, 300, 10 } };
		for (int[] tier : tiers) {
			data.setLevel(tier[0]);
			data.setHealth(10);
			data.setBullets(0);
			data.setShells(0);
			for (int type = 30; type <= 32; type++)
				new RewardPickup(world, type, 0, 0).hitBy(new CircleTarget(0, 0, 1, 10));
			// Health is capped: in the last tier 10 + 100 = 110 becomes 100.
			assertEquals(Math.min(10 + tier[1], 100), data.getHealth(), 0);
			assertEquals(tier[2], data.getBullets());
			assertEquals(tier[3], data.getShells());
		}
		data.setHealth(50);
		Enemy pickup = spawn(30, 827, 400);
		steps(world, 35);
		set(pickup, "startTime", 1);
		steps(world, 14);
		assertFalse(units.contains(pickup));
		assertEquals(50, data.getHealth(), 0);
	}

	@Test
	public void countdownUnitsDrawLastAndOthersByNearness() {
		Enemy shell = new CountdownEnemy(world, 29, 0, 0);
		Enemy near = new InfantryUnit(world, 0, 0, 900);
		Enemy far = new InfantryUnit(world, 0, 0, 600);
		ArrayList order = new ArrayList(Arrays.asList(shell, near, far));
		Collections.sort(order, new DrawOrderComparator());
		// Units sort by their last constructor value (600 before 900), and the countdown unit
		// comes last.
		assertEquals(Arrays.asList(far, near, shell), order);
	}
}
