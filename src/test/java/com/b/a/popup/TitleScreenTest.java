/*
 * Drives the title screen through its click listeners after a headless libGDX start, and checks
 * menu visibility, exit with saving, the sound toggle, achievement rewards and the daily gift
 * rules. Before each test, `open` builds a fresh screen with the `title` helper. Game data comes
 * from `GameData.getInstance`, and no test resets it. Clicks go through `Ui`, which calls
 * `clicked` on the first matching listener directly. Saved values are checked by rereading the
 * properties file that the `beach.save` property names.
 */
package com.b.a.popup;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.Headless;
import com.game.achievement.AchievementData;
import com.game.app.GameData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class TitleScreenTest {
	private final GameData data = GameData.getInstance();
	private MainMenuScreen screen;
	private Group root;

	@Before
	public void open() throws Exception {
		// Only the first call builds the application, so later tests reuse the same director,
		// mocked GL and save file.
		Headless.start();
		screen = title(0);
		root = screen.stage.getRoot();
	}

	// A title screen whose assets are loaded, the last gift given hours ago.
	private MainMenuScreen title(long hours) {
		// An hour is 3,600,000 ms, so `title(25)` backdates the last gift by 90,000,000 ms before
		// the screen is built.
		data.setLastGiftTime(System.currentTimeMillis() - hours * 3600000L);
		MainMenuScreen title = new MainMenuScreen();
		// The buttons become visible only after this render, as `buttonsAppearOnceLoaded` asserts.
		title.render(0);
		return title;
	}

	@Test
	public void buttonsAppearOnceLoaded() {
		// Built without a render so the hidden state can be checked first.
		screen = new MainMenuScreen();
		root = screen.stage.getRoot();
		assertFalse(Ui.owner(root, StartGameListener.class).isVisible());
		screen.render(0);
		assertTrue(Ui.owner(root, StartGameListener.class).isVisible());
		assertTrue(Ui.owner(root, ShowSettingsListener.class).isVisible());
		assertTrue(Ui.owner(root, ShowAchievementsListener.class).isVisible());
	}

	@Test
	public void exit() throws Exception {
		Ui.click(root, ShowExitDialogListener.class);
		Ui.click(root, PopupCloseListener.class);
		// Closing the popup must remove the exit dialog from the tree, not just hide it.
		assertEquals(0, Ui.count(root, ConfirmExitDialog.class));

		Ui.click(root, ShowExitDialogListener.class);
		Application app = Gdx.app;
		// The mock takes the exit call so the headless application keeps running; `finally` puts
		// the real one back even when `verify` fails.
		Gdx.app = mock(Application.class);
		try {
			data.setGold(4321);
			Ui.click(root, ConfirmYesListener.class);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
		// The gold set before confirming is in the file, so confirming writes the save before
		// exiting.
		assertEquals("4321", Ui.saved().getProperty("gold"));
	}

	@Test
	public void settingsToggleSound() throws Exception {
		Music music = mock(Music.class);
		screen.music = music;
		// Sound starts off so the first toggle turns it on and plays the mocked music.
		data.setSound(false);
		Ui.click(root, ShowSettingsListener.class);
		Ui.click(root, SoundToggleListener.class);
		assertTrue(data.isSoundOn());
		assertEquals("true", Ui.saved().getProperty("sound"));
		verify(music).play();
		// Gives the second toggle a playing track to stop.
		when(music.isPlaying()).thenReturn(true);
		Ui.click(root, SoundToggleListener.class);
		assertFalse(data.isSoundOn());
		verify(music).stop();

		Ui.click(root, SettingsCloseListener.class);
		assertEquals(0, Ui.count(root, SettingsPanel.class));
		Ui.click(root, ShowAchievementsListener.class);
		// Once settings are closed, the achievements button opens exactly one reward panel.
		assertEquals(1, Ui.count(root, RewardPanel.class));
	}

	@Test
	public void achievementsPayOnce() {
		data.setProgress(1, 5000);
		data.setProgress(4, 500);
		data.setProgress(7, 7);
		Ui.click(root, ShowAchievementsListener.class);
		for (String id : AchievementData.achievementIds) {
			// `Ui.count` matches label text or atlas region names, so each id must appear exactly
			// once in the panel.
			assertEquals(id, 1, Ui.count(root, id));
		}
		// The progress of 7 set above must be shown as the label `7/100`.
		assertEquals(1, Ui.count(root, "7/100"));
		int offered = Ui.listeners(root, ClaimRewardListener.class).size();
		int gold = data.getGold();
		int shells = data.getShells();

		// The first offered claim pays 300 gold and removes its own listener.
		Ui.click(root, ClaimRewardListener.class);
		assertEquals(gold + 300, data.getGold());
		assertEquals(offered - 1, Ui.listeners(root, ClaimRewardListener.class).size());
		// A negative reward is paid in shells.
		Ui.click(root, ClaimRewardListener.class);
		assertEquals(shells + 10, data.getShells());
		assertEquals(gold + 300, data.getGold());
		// Claimed ones are not offered again, even by a new panel.
		assertTrue(data.isRewardClaimed(1) && !data.isAchievementDone(1));
		assertEquals(offered - 2, Ui.listeners(new RewardPanel(null), ClaimRewardListener.class).size());

		Ui.click(root, RewardCloseListener.class);
		assertEquals(0, Ui.count(root, RewardPanel.class));
		assertFalse(screen.busy);
	}

	@Test
	public void giftDayRule() {
		data.setGiftDay(3);
		// The streak continues between 24 and 47 hours (day 3 becomes day 4) and resets to day 1
		// at 48 hours.
		assertEquals(4, new DailyGiftPanel(24).giftDay);
		assertEquals(4, new DailyGiftPanel(47).giftDay);
		assertEquals(1, new DailyGiftPanel(48).giftDay);
		// At 23 hours no gift panel opens; at 25 hours one does.
		assertEquals(0, Ui.count(title(23).stage.getRoot(), DailyGiftPanel.class));
		assertEquals(1, Ui.count(title(25).stage.getRoot(), DailyGiftPanel.class));
	}

	@Test
	public void claimingTheGift() throws Exception {
		data.setGiftDay(0);
		DailyGiftPanel panel = new DailyGiftPanel(30);
		root.addActor(panel);
		int gold = data.getGold();
		long before = System.currentTimeMillis();
		// Claiming day 1 pays 500 gold, advances the day and stamps the claim time no earlier than
		// `before`.
		Ui.click(panel, ClaimGiftListener.class);
		assertEquals(gold + 500, data.getGold());
		assertEquals(1, data.getGiftDay());
		assertTrue(data.getLastGiftTime() >= before);
		assertEquals(1, Ui.count(panel, "GOLD X500"));
		Ui.click(panel, ClaimDoneListener.class);
		assertNull(panel.getParent());
		// The gift day is in the save file once the done button is clicked.
		assertEquals("1", Ui.saved().getProperty("giftDay"));
		// Day 4 gives shells.
		data.setGiftDay(3);
		int shells = data.getShells();
		// The panel is not attached to a stage; `Ui.click` searches the panel's own tree.
		Ui.click(new DailyGiftPanel(30), ClaimGiftListener.class);
		assertEquals(shells + 30, data.getShells());
	}

	@Test
	public void closingTheGift() {
		data.setGiftDay(2);
		int gold = data.getGold();
		DailyGiftPanel panel = new DailyGiftPanel(30);
		root.addActor(panel);
		Ui.click(panel, CloseGiftListener.class);
		assertNull(panel.getParent());
		// Closing without claiming leaves both the day and the gold unchanged.
		assertTrue(data.getGiftDay() == 2 && data.getGold() == gold);
	}

	@Test
	public void rateAndShare() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured so the platform calls can be checked by their printed lines, in click
		// order.
		System.setOut(new PrintStream(printed));
		Ui.click(root, ShowMoreListener.class);
		Ui.click(root, ShareListener2.class);
		System.setOut(out);
		assertTrue(printed.toString().contains("SDK: show more games\nSDK: share\n"));
	}
}
