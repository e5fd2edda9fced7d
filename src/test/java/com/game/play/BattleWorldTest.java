/*
 * Drives BattleScene directly, without touches. `open` builds a GameScreen for a stage with
 * progress 0 to 23 zeroed, either fully initialized or with only the world loaded. `steps` renders
 * four frames per unit step into a mocked SpriteBatch whose draw calls are then verified.
 * `emptyWorld`, `steps` and `list` are also used by other tests. `list` returns the world's own
 * objects, so clearing or reading them acts on the live battle.
 */
package com.game.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.b.a.popup.ConversationDialog;
import com.b.a.popup.RewardPanel2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.Headless;
import com.game.app.GameData;
import com.game.core.play.enemy.Enemy;
import com.game.core.util.Assets;
import com.game.play.weapon.BattleState;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class BattleWorldTest {
	private static final String EFFECTS = "battle/effect.atlas";
	/**
	 * Shared by every test, so verified draws can come from earlier renders; `atLeastOnce` allows
	 * that.
	 */
	private static final SpriteBatch batch = mock(SpriteBatch.class);
	private final GameData data = GameData.getInstance();

	// A battle of the stage as GameScreen builds it; with initialize, the HUD too.
	public static GameScreen open(int stage, boolean initialize) throws Exception {
		Headless.start();
		GameData.getInstance().setLevel(stage);
		for (int id = 0; id < 24; id++)
			GameData.getInstance().setProgress(id, 0);
		GameScreen screen = new GameScreen();
		Assets.getInstance().getManager().finishLoading();
		if (initialize)
			screen.initialize();
		else
			screen.world.load();
		return screen;
	}

	// A battle of the stage with no units yet.
	public static BattleScene emptyWorld(int stage) throws Exception {
		BattleScene world = open(stage, false).world;
		// Clearing the pending units removes the stage's opening units before they appear.
		list(world, "pendingUnits").clear();
		return world;
	}

	// Units run a step every 4 frames.
	public static void steps(BattleScene world, int steps) {
		for (int i = 0; i < steps * 4; i++)
			world.render(batch);
	}

	public static ArrayList list(BattleScene world, String name) throws Exception {
		Field field = BattleScene.class.getDeclaredField(name);
		field.setAccessible(true);
		return (ArrayList) field.get(world);
	}

	private static void killAll(BattleScene world) {
		// One large CircleTarget at the origin is passed to every unit.
		world.notifyUnits(new CircleTarget(0, 0, 5000, 100000));
	}

	private static TextureAtlas.AtlasRegion region(String atlas, String name) {
		return Assets.getInstance().getManager().get(atlas, TextureAtlas.class).findRegion(name);
	}

	@Test
	public void wavesAppearOneAfterAnotherMoveAndAnimate() throws Exception {
		BattleScene world = open(3, false).world;
		steps(world, 1);
		ArrayList units = list(world, "units");
		assertEquals(4, units.size());
		// Four units make up the first wave, and progress starts at 0.25.
		assertEquals(0.25f, world.getWaveProgress(), 0);
		Enemy soldier = (Enemy) units.get(0);
		int y = soldier.getY();
		steps(world, 20);
		assertTrue(soldier.getY() > y);
		verify(batch, atLeastOnce()).draw(eq(region("enemy/enemy.atlas", "i2")), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		killAll(world);
		steps(world, 12);
		assertEquals(0.5f, world.getWaveProgress(), 0);
		// Clearing the wave moves progress from 0.25 to 0.5 and brings four new units.
		assertEquals(4, units.size());
	}

	@Test
	public void shotsAndFireSupportKillForCoinsAndKills() throws Exception {
		BattleScene world = emptyWorld(3);
		ArrayList units = list(world, "units");
		world.spawnUnit(0, 827, 640, true);
		world.spawnUnit(0, 100, 1100, true);
		steps(world, 1);
		Enemy near = (Enemy) units.get(0);
		Enemy far = (Enemy) units.get(1);
		world.getState().setX(100);
		// The crosshair sits 25 above the far unit's y.
		world.getState().setY(1100 - 25);
		int gold = data.getGold();
		int kills = data.getProgress(2);
		int headshots = data.getProgress(5);
		for (int shot = 0; shot < 10; shot++)
			world.shootAtCrosshair();
		assertTrue(data.getProgress(5) > headshots);
		// Ten shots count headshots and exactly one kill; 15 steps later the unit is gone and 5
		// gold is paid.
		assertEquals(kills + 1, data.getProgress(2));
		steps(world, 15);
		assertFalse(units.contains(far));
		assertEquals(gold + 5, data.getGold());

		world.spawnUnit(0, 100, 1100, true);
		steps(world, 1);
		far = (Enemy) units.get(1);
		world.getState().setX(827);
		world.getState().setY(640);
		data.setSupportCount(1);
		assertTrue(world.spawnBomb());
		steps(world, 15);
		// Support at the crosshair kills only the unit there; the far one survives.
		assertFalse(units.contains(near));
		assertTrue(units.contains(far));
	}

	@Test
	public void attacksAndTheRpgCountdownHurtThePlayerWithOverlays() throws Exception {
		BattleScene world = emptyWorld(3);
		world.spawnUnit(29, 827, 600, true);
		world.spawnUnit(0, 827, 600, true);
		steps(world, 55);
		assertEquals(100, data.getHealth(), 0);
		steps(world, 15);
		// No damage through 55 steps; by 70 steps one hit of 10 lands with the `hit1` overlay
		// drawn.
		assertEquals(90, data.getHealth(), 0);
		verify(batch, atLeastOnce()).draw(eq(region(EFFECTS, "hit1")), anyFloat(), anyFloat());
		steps(world, 200);
		assertTrue(data.getHealth() < 86);
		verify(batch, atLeastOnce()).draw(eq(region(EFFECTS, "hit2")), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		for (int hit = 0; hit < 20; hit++)
			world.hurtPlayer("BossTank", false);
		// Twenty more hurts take health to exactly 0, not below.
		assertEquals(0, data.getHealth(), 0);
	}

	@Test
	public void everyUnitOfEveryStageSpawnsWithinTheCrosshairsReach() throws Exception {
		BattleScene world = emptyWorld(0);
		ArrayList pending = list(world, "pendingUnits");
		BattleState crosshair = world.getState();
		for (int draw = 0; draw < 10; draw++) {
			for (int stage = 0; stage < 33; stage++) {
				WaveManager waves = new WaveManager(world);
				waves.load(stage);
				waves.startFirstWave();
				while (waves.getSpawnedCount() < waves.getTotalCount())
					waves.tick();
				for (Object unit : pending) {
					Enemy enemy = (Enemy) unit;
					crosshair.setX(enemy.getX());
					crosshair.setY(enemy.getY());
					// Moving by zero applies the crosshair's limits in place, so an unchanged
					// position means the unit is within reach.
					crosshair.moveCrosshair(0, 0);
					assertEquals("stage " + stage + ", type " + enemy.getType(), enemy.getX(), crosshair.getX());
					assertEquals(enemy.getY(), crosshair.getY());
				}
				// Cleared so each stage checks only its own units.
				pending.clear();
			}
		}
	}

	@Test
	public void summonedUnitsDoNotAdvanceTheWaves() throws Exception {
		BattleScene world = open(3, false).world;
		world.spawnUnit(0, 100, 1100, true);
		steps(world, 1);
		world.notifyUnits(new CircleTarget(100, 1100, 5, 1000));
		steps(world, 12);
		assertEquals(4, list(world, "units").size());
		// The killed unit was spawned as a summon, so the wave's four units and 0.25 progress are
		// unchanged.
		assertEquals(0.25f, world.getWaveProgress(), 0);
	}

	@Test
	public void clearingTheLastWaveOpensTheRewardPanel() throws Exception {
		GameScreen screen = open(2, true);
		RewardPanel2 panel = null;
		for (Actor actor : screen.getStage().getActors())
			if (actor instanceof RewardPanel2)
				panel = (RewardPanel2) actor;
		// Up to 200 rounds of killing everything and stepping once, stopping when the panel shows.
		for (int frame = 0; frame < 200 && !panel.isVisible(); frame++) {
			killAll(screen.world);
			steps(screen.world, 1);
		}
		assertTrue(panel.isVisible());
		assertEquals(1f, screen.world.getWaveProgress(), 0);
	}

	@Test
	public void anOpeningConversationPausesTheBattleUntilItsLastLine() throws Exception {
		GameScreen screen = open(1, true);
		ConversationDialog dialog = null;
		for (Actor actor : screen.getStage().getActors())
			if (actor instanceof ConversationDialog)
				dialog = (ConversationDialog) actor;
		int lines = screen.world.getWaveController().getDialogs().size();
		assertTrue(lines > 0);
		for (int line = 0; line < lines; line++) {
			// Acting shows a line and the battle stays hidden; the clicks then advance to the next
			// line.
			dialog.act(0.1f);
			assertTrue(screen.world.isHidden());
			for (EventListener listener : dialog.getListeners())
				((ClickListener) listener).clicked(null, 0, 0);
		}
		dialog.act(0.1f);
		// One more act after the last line unhides the battle.
		assertFalse(screen.world.isHidden());
	}

	@Test
	public void theHintArrowRunsAlongTheTopEdgeUpToTheCorner() throws Exception {
		SpriteBatch arrows = mock(SpriteBatch.class);
		// The target is 150 left of and 100 above the view: a slope of 1.5, short of 840 / 480.
		new HintArrow(emptyWorld(0)).draw(arrows, 850, 300, 1000, 400);
		ArgumentCaptor<float[]> vertices = ArgumentCaptor.forClass(float[].class);
		// The 20 floats are four vertices of five floats each (x, y, colour, u, v), so indices 0,
		// 5, 10 and 15 are x values and 1, 6, 11 and 16 are y values.
		verify(arrows).draw(any(Texture.class), vertices.capture(), eq(0), eq(20));
		float[] v = vertices.getValue();
		// The 56x28 arrow turns about its centre, the mean of its corners, at (420 - 1.5 * 240, 400).
		assertEquals(60 + 28, (v[0] + v[5] + v[10] + v[15]) / 4, 0.01);
		assertEquals(400 + 14, (v[1] + v[6] + v[11] + v[16]) / 4, 0.01);
	}
}
