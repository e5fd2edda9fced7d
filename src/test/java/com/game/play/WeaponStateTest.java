/*
 * Checks the ammunition, fire-support and star rules on a battle screen built by
 * BattleControlsTest's battle helper. Each test sets values, drives the screen or world, then
 * asserts the results.
 */
package com.game.play;

import static com.game.play.BattleControlsTest.battle;
import static com.game.play.BattleControlsTest.d;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the battle controls rest on.
 */
public final class WeaponStateTest {
	@After
	public void restore() {
		// Reuses BattleControlsTest's teardown, since these tests build their battles with its
		// helper.
		new BattleControlsTest().restore();
	}

	// Magazine of the equipped rifle 1: 30.
	@Test
	public void reloadFillsTheMagazineAsFarAsTheSpareBulletsGo() throws Exception {
		GameScreen s = battle(2);
		MagazineReloadListener reload = new MagazineReloadListener(s.world);
		d.setBullets(5);
		d.setReserveBullets(69);
		reload.onComplete(null);
		// Reload moves 25 of the 69 spare bullets to fill a magazine holding 5 up to 30, leaving
		// 44. With only 10 spare, all 10 go in, giving 15.
		assertEquals(30, d.getBullets());
		assertEquals(44, d.getReserveBullets());
		d.setBullets(5);
		d.setReserveBullets(10);
		reload.onComplete(null);
		assertEquals(15, d.getBullets());
		assertEquals(0, d.getReserveBullets());
		d.setInfiniteAmmo(true);
		reload.onComplete(null);
		assertEquals(30, d.getBullets());
		assertEquals(999, d.getReserveBullets());
	}

	// updateResources runs when the battle starts and when a pickup hands out rifle 5 (magazine 25,
	// power 25), with the shells in hand too.
	@Test
	public void resourcesArePooledIntoTheCurrentMagazine() throws Exception {
		GameScreen s = battle(2, 0);
		assertEquals(12, d.getBullets());
		assertEquals(87, d.getReserveBullets());
		s.world.switchToBomb();
		for (int i = 0; i < 8; i++)
			s.render(0.1f);
		d.setBullets(3);
		d.setReserveBullets(40);
		s.world.equipRifle5();
		// The 3 bullets in the magazine plus the 40 spare pool to 43, which splits into a full
		// magazine of 25 and 18 in reserve.
		assertEquals(25, d.getBullets());
		assertEquals(18, d.getReserveBullets());
		assertEquals(25, s.world.gunState.getPower());
		d.setInfiniteAmmo(true);
		s.world.equipRifle5();
		assertEquals(999, d.getReserveBullets());
	}

	@Test
	public void fireSupportNeedsARunningWorldAndSupportsLeft() throws Exception {
		GameScreen s = battle(2);
		s.world.setPaused(true);
		s.callFireSupport();
		s.world.setPaused(false);
		s.setWorldPaused(true);
		s.callFireSupport();
		// Pausing the world, either directly or through the screen, blocks the call, so the count
		// stays at 5.
		assertEquals(5, d.getSupportCount());
		s.setWorldPaused(false);
		s.callFireSupport();
		assertEquals(4, d.getSupportCount());
		d.setSupportCount(0);
		s.callFireSupport();
		// With no supports left, the call changes nothing, so the count does not go below zero.
		assertEquals(0, d.getSupportCount());
	}

	@Test
	public void starsFollowTheAccuracy() throws Exception {
		GameScreen s = battle(2);
		float[] accuracy = { 40, 41, 79, 80 };
		String[] stars = { "*  ", "** ", "** ", "***" };
		// Accuracy 40 gives one star, 41 and 79 give two, and 80 gives three.
		for (int i = 0; i < 4; i++) {
			d.setAccuracy(accuracy[i]);
			s.showResult(0);
			assertEquals(stars[i], d.getStageStars(2));
		}
	}
}
