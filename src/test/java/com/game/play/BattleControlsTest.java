/*
 * Plays battles through GameScreen the way touches arrive: screen first, then stage.
 * `Gdx.graphics` is spied to report an 840x480 window and a 0.1 s frame delta. `battle` sets the
 * stage, weapons, ammo, shells, support count and gold in game data before building and
 * initializing the screen. Controls are found by listener simple name or class and tapped at their
 * stage centre, and private world lists are read through reflection. `restore` puts the real
 * graphics back after each test.
 */
package com.game.play;

import static org.junit.Assert.*;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;

import com.b.a.popup.MenuScreen;
import com.b.a.popup.ShopScreen;
import com.b.a.popup.StorySplashScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.Headless;
import com.game.achievement.AchievementBanner;
import com.game.achievement.AchievementData;
import com.game.app.Director;
import com.game.app.GameData;
import com.game.core.util.Assets;
import com.game.play.weapon.BombState;
import com.game.play.weapon.GunState;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

/**
 * The battle controls as a player uses them: touches go to the screen and then to its stage, as
 * the input multiplexer passes them, at stage coordinates (840x480, y up).
 */
public final class BattleControlsTest {
	static final GameData d = GameData.getInstance();
	/**
	 * Holds the graphics from before any spy, so `restore` and later spies never wrap a spy.
	 */
	static Graphics real;
	GameScreen s;

	// A battle on the given stage, built as MenuScreen2 does, on a window of the stage's size.
	static GameScreen battle(int level) throws Exception {
		return battle(level, 1);
	}

	static GameScreen battle(int level, int rifle) throws Exception {
		Headless.start();
		// Captured only once; `endOfStageRewardsAndLeaves` calls `battle` three times in one test.
		if (real == null)
			real = Gdx.graphics;
		Graphics g = spy(real);
		// A window the size of the stage makes screen pixels equal stage units.
		doReturn(840).when(g).getWidth();
		doReturn(480).when(g).getHeight();
		doReturn(0.1f).when(g).getDeltaTime();
		Gdx.graphics = g;
		d.setLevel(level);
		d.setSound(false);
		d.setEquippedRifle(rifle);
		d.setEquippedShell(11);
		d.setInfiniteAmmo(false);
		d.setBullets(0);
		d.setReserveBullets(99);
		d.setShells(14);
		d.setSupportCount(5);
		d.setGold(5000);
		GameScreen s = new GameScreen();
		// Assets must finish loading before `initialize` builds the HUD.
		Assets.getInstance().getManager().finishLoading();
		s.initialize();
		return s;
	}

	@After
	public void restore() {
		Gdx.graphics = real;
	}

	void tap(int x, int y) {
		// Flips y from stage up to touch down: `tap(800, 20)` touches (800, 460).
		s.touchDown(x, 480 - y, 0, 0);
		s.stage.touchDown(x, 480 - y, 0, 0);
		s.touchUp(x, 480 - y, 0, 0);
		s.stage.touchUp(x, 480 - y, 0, 0);
	}

	// Taps the middle of the actor that listens with the named listener.
	void tap(String listener) {
		// Fails with the listener's name when no actor has it.
		Actor a = find(s.stage.getRoot(), listener);
		assertNotNull(listener, a);
		Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		tap((int) v.x, (int) v.y);
	}

	// The first actor that listens with the named listener, or that is of the given class.
	static Actor find(Group group, Object what) {
		for (Actor a : group.getChildren()) {
			// `what` is compared with the class by identity and with listener names by `equals`,
			// so one parameter serves both. The search is depth first and returns the first match.
			if (a.getClass() == what)
				return a;
			for (EventListener l : a.getListeners())
				if (l.getClass().getSimpleName().equals(what))
					return a;
			Actor found = a instanceof Group ? find((Group) a, what) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	void fireCorner() {
		// The bottom right corner at stage (800, 20).
		tap(800, 20);
	}

	void render(int frames) {
		for (int i = 0; i < frames; i++)
			s.render(0.1f);
	}

	List<?> list(String field) throws Exception {
		Field f = BattleScene.class.getDeclaredField(field);
		f.setAccessible(true);
		return (List<?>) f.get(s.world);
	}

	// An infantry unit at the crosshair.
	Object enemyAtCrosshair() throws Exception {
		s.world.spawnUnit(0, s.world.getState().getX(), s.world.getState().getY(), false);
		// Taken from `pendingUnits` right after spawning, before the frame is rendered.
		List<?> pending = list("pendingUnits");
		Object enemy = pending.get(pending.size() - 1);
		render(1);
		return enemy;
	}

	@Test
	public void dragAimsAndTheFireCornerShoots() throws Exception {
		s = battle(2);
		s.touchDown(100, 100, 0, 0);
		s.touchDragged(150, 130, 0);
		// Starting at 827, 600, a drag of 50 right and 30 in touch y moves the crosshair 100 and
		// 60.
		assertEquals(827 + 100, s.world.getState().getX());
		assertEquals(600 + 60, s.world.getState().getY());
		s.touchDragged(5000, 130, 0);
		// x clamps at 1654 - 420 = 1234, half the 840 window short of 1654.
		assertEquals(1654 - 420, s.world.getState().getX());
		s.touchUp(5000, 130, 0, 0);

		enemyAtCrosshair();
		fireCorner();
		assertEquals(29, d.getBullets());
		assertEquals(100f, d.getAccuracy(), 0);
		s.world.getState().moveCrosshair(0, -300);
		fireCorner();
		// Firing again after moving off the unit halves accuracy to 50.
		assertEquals(50f, d.getAccuracy(), 0);

		d.setBullets(0);
		fireCorner();
		// Firing with an empty magazine still adds a pending effect.
		assertTrue(list("pendingEffects").size() > 0);
	}

	@Test
	public void reloadButtonRefillsFromSpareBullets() throws Exception {
		s = battle(2, 0);
		d.setBullets(5);
		d.setReserveBullets(69);
		tap("ItemUseClickListener");
		assertTrue(s.world.isReloading());
		// Reloading is checked after more than a second of real time plus two frames.
		Thread.sleep(1100);
		render(2);
		assertFalse(s.world.isReloading());
		// 5 + 7 loaded makes 12, taken from the 69 spare, leaving 62.
		assertEquals(12, d.getBullets());
		assertEquals(62, d.getReserveBullets());
	}

	@Test
	public void switchSlidesThePanelsAndShellsBlastTheCrosshair() throws Exception {
		s = battle(2);
		tap("ContinueClickListener");
		assertTrue(s.world.isSwitching());
		tap("ContinueClickListener");
		render(8);
		assertTrue(s.world.getState() instanceof BombState);
		assertFalse(s.world.isSwitching());
		// Two taps and eight frames end on side 2, the shell side, with only the shell panel
		// showing.
		assertEquals(2, s.currentSide);
		assertTrue(s.shellGroup.isVisible() && !s.bulletGroup.isVisible());

		Object enemy = enemyAtCrosshair();
		fireCorner();
		// One shell spent from 14, one projectile that lands within 25 frames, and the unit gone
		// within 50 more.
		assertEquals(13, d.getShells());
		assertEquals(1, list("projectiles").size());
		render(25);
		assertEquals(0, list("projectiles").size());
		render(50);
		assertFalse(list("units").contains(enemy));

		tap("ContinueClickListener");
		render(8);
		assertTrue(s.world.getState() instanceof GunState);
		assertEquals(1, s.currentSide);
		assertTrue(s.bulletGroup.isVisible() && !s.shellGroup.isVisible());
	}

	@Test
	public void fireSupportStrikesTheView() throws Exception {
		s = battle(2);
		Object enemy = enemyAtCrosshair();
		tap("CloseClickListener");
		// Calling support spends one of the five set by `battle`.
		assertEquals(4, d.getSupportCount());
		render(80);
		assertFalse(list("units").contains(enemy));
	}

	@Test
	public void pauseMenuResumesOrLeavesForTheMap() throws Exception {
		s = battle(2);
		tap("PauseMenuClickListener");
		assertTrue(s.controlPad.isVisible() && s.world.isHidden());
		fireCorner();
		// A firing tap spends nothing while paused.
		assertEquals(30, d.getBullets());
		tap("PadResumeListener");
		assertFalse(s.controlPad.isVisible() || s.world.isHidden());
		fireCorner();
		assertEquals(29, d.getBullets());

		tap("PauseMenuClickListener");
		tap("PadMapListener");
		assertTrue(Director.instance.getScreen() instanceof MenuScreen);
	}

	@Test
	public void healthZeroOpensTheReviveDialog() throws Exception {
		s = battle(2);
		d.setHealth(0);
		render(2);
		int revives = d.getProgress(11);
		tap("IconBuyListener");
		assertNull(find(s.stage.getRoot(), "IconBuyListener"));
		assertEquals(100f, d.getHealth(), 0);
		// Buying the revive restores 100 health and counts one more in progress 11.
		assertEquals(revives + 1, d.getProgress(11));
		assertFalse(s.world.isHidden());
		fireCorner();
		assertEquals(29, d.getBullets());

		d.setHealth(0);
		render(2);
		tap("IconCancelListener");
		// Cancelling the revive shows the panel that holds the continue button.
		assertTrue(find(s.stage.getRoot(), "ContinueListener").getParent().isVisible());
	}

	@Test
	public void noBulletsOpensTheBulletsDialog() throws Exception {
		s = battle(2);
		d.setBullets(0);
		d.setReserveBullets(0);
		fireCorner();
		render(2);
		d.setGold(0);
		tap("InfiniteBuyListener");
		assertNotNull(find(s.stage.getRoot(), "InfiniteBuyListener"));
		assertTrue(s.stage.getRoot().getChildren().peek() instanceof com.b.a.popup.StoreDialog);
		// The store dialog on top would catch the next tap, so it is removed before buying again
		// with gold.
		s.stage.getRoot().getChildren().peek().remove();
		d.setGold(5000);
		tap("InfiniteBuyListener");
		assertEquals(500, d.getBullets());
		assertFalse(s.world.isHidden());
		fireCorner();
		assertEquals(499, d.getBullets());
	}

	@Test
	public void noShellsOpensTheShellsDialog() throws Exception {
		s = battle(2);
		tap("ContinueClickListener");
		render(8);
		d.setShells(0);
		fireCorner();
		render(2);
		tap("ShellCancelListener");
		assertNull(find(s.stage.getRoot(), "ShellCancelListener"));
		assertFalse(s.world.isHidden());
		tap("MenuClickListener");
		tap("ShellBuyListener");
		// After the cancel, reopening the shell dialog and buying gives 30 shells.
		assertEquals(30, d.getShells());
		fireCorner();
		assertEquals(29, d.getShells());
	}

	@Test
	public void stageZeroWaitsForItsStartPrompt() throws Exception {
		s = battle(0);
		assertTrue(s.world.isHidden());
		fireCorner();
		// Stage 0 stays hidden and ignores firing until its prompt is closed.
		assertEquals(30, d.getBullets());
		tap("PromptCloseListener");
		assertFalse(s.world.isHidden());
		fireCorner();
		assertEquals(29, d.getBullets());
	}

	@Test
	public void endOfStageRewardsAndLeaves() throws Exception {
		s = battle(2);
		d.setUnlockedStage(2);
		d.setAccuracy(85);
		s.showResult(7);
		assertEquals("***", d.getStageStars(2));
		// Three stars, 600 more gold, and stage 3 unlocked and saved as "3".
		assertEquals(5600, d.getGold());
		assertEquals(3, d.getUnlockedStage());
		Properties saved = new Properties();
		saved.load(new FileInputStream(System.getProperty("beach.save")));
		assertEquals("3", saved.getProperty("unlocked"));
		tap("ContinueListener");
		assertTrue(Director.instance.getScreen() instanceof MenuScreen);

		s = battle(2);
		s.showResult(7);
		tap("NextLevelListener");
		assertEquals(3, d.getLevel());
		// Next from stage 2 goes to stage 3 through the shop; from stage 16 it goes to the story
		// splash.
		assertTrue(Director.instance.getScreen() instanceof ShopScreen);
		s = battle(16);
		s.showResult(7);
		tap("NextLevelListener");
		assertTrue(Director.instance.getScreen() instanceof StorySplashScreen);
	}

	@Test
	public void reachingATargetSlidesInTheBanner() throws Exception {
		s = battle(2);
		d.setBullets(5);
		// One short of the target, so the reload tap that follows reaches it and slides the banner
		// in, which moves its x right.
		d.setProgress(12, AchievementData.achievementTargets[12] - 1);
		tap("ItemUseClickListener");
		Actor banner = find(s.stage.getRoot(), AchievementBanner.class);
		assertTrue(((Group) banner).hasChildren() && banner.hasActions());
		float x = banner.getX();
		render(2);
		assertTrue(banner.getX() > x);
	}
}
