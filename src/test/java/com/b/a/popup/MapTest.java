/*
 * Drives the stage map and the screens around it through their click listeners on a headless app.
 * Setup resets level, first-stage visibility and full version, then opens a MenuScreen with 5
 * stages unlocked. Helpers rebuild the map for another unlocked count, turn to a page, and count
 * the stages that can be opened. Some tests also go through the title intro, the story splash, the
 * reward panel and the activation dialog.
 */
package com.b.a.popup;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.Headless;
import com.game.app.Director;
import com.game.app.GameData;
import com.game.app.popup.purchase.ActivationDialog;
import com.game.core.util.NumberLabel;

import org.junit.Before;
import org.junit.Test;

public class MapTest {
	private final GameData data = GameData.getInstance();
	private MenuScreen screen;
	private Group root;

	@Before
	public void open() throws Exception {
		Headless.start();
		data.setLevel(0);
		data.setFirstStageHidden(false);
		data.setFullVersion(false);
		reopen(5);
	}

	/**
	 * A new MenuScreen is built so that it shows the unlocked count just set.
	 */
	private void reopen(int unlocked) {
		data.setUnlockedStage(unlocked);
		screen = new MenuScreen();
		root = screen.stage.getRoot();
	}

	/**
	 * The left arrow opens page one and the right arrow opens page two. Both return the root of
	 * the same levelSelect stage.
	 */
	private Group page(boolean one) {
		Ui.click(root, one ? LeftArrowListener.class : RightArrowListener.class);
		return screen.levelSelect.getRoot();
	}

	/**
	 * Only openable stages carry an ItemClickListener, so their count is the number of stages that
	 * can be opened.
	 */
	private int open(Group page) {
		return Ui.listeners(page, ItemClickListener.class).size();
	}

	@Test
	public void mapArrowsAppearAfterTheIntro() {
		MainMenuScreen title = new MainMenuScreen();
		title.render(0);
		Ui.click(title.stage.getRoot(), StartGameListener.class);
		screen = (MenuScreen) Director.instance.getScreen();
		root = screen.stage.getRoot();
		// Frames 0.3 s apart: the intro has five.
		Graphics graphics = Gdx.graphics;
		// Gdx.graphics is swapped for a mock that always reports 0.3 s, so the intro timing is
		// fixed. The finally block restores the real one for later tests.
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.3f);
		try {
			// The arrow must still be hidden before each of the four renders and visible after the
			// fourth.
			for (int frame = 0; frame < 4; frame++) {
				assertFalse(Ui.owner(root, LeftArrowListener.class).isVisible());
				screen.render(0.3f);
			}
		} finally {
			Gdx.graphics = graphics;
		}
		assertTrue(Ui.owner(root, LeftArrowListener.class).isVisible());
		assertTrue(Ui.owner(root, LockedPageListener.class).isVisible());
	}

	@Test
	public void pageOneOpensOnlyUnlockedStages() {
		data.setStars(2, "** ");
		Group page = page(true);
		assertTrue(page.isVisible());
		// Page one shows 17 stage numbers starting at stage 0. With 5 unlocked, stages 0 to 5 open
		// (6), and the other 11 show a lock: 6 + 11 = 17.
		assertEquals(17, Ui.count(page, NumberLabel.class));
		assertEquals(1, Ui.count(page, "** "));
		assertEquals(6, open(page));
		assertEquals(11, Ui.count(page, "lock"));
		Ui.click(page, ScreenCloseListener.class);
		assertFalse(page.isVisible());

		// With the first stage hidden the page starts at stage 1.
		data.setFirstStageHidden(true);
		reopen(3);
		page = page(true);
		// With stage 0 hidden there is one label fewer, and 3 unlocked opens stages 1 to 3.
		assertEquals(16, Ui.count(page, NumberLabel.class));
		assertEquals(3, open(page));
	}

	@Test
	public void pageTwoOpensOnlyPastStageSixteen() {
		// While page two is locked, its button only shows a tip.
		Ui.click(root, LockedPageListener.class);
		assertEquals(1, Ui.count(root, "tip"));
		// At 16 unlocked there is no right arrow at all. At 17 the locked-page button is gone.
		reopen(16);
		assertTrue(Ui.listeners(root, RightArrowListener.class).isEmpty());
		reopen(17);
		assertTrue(Ui.listeners(root, LockedPageListener.class).isEmpty());
		Group page = page(false);
		assertTrue(page.isVisible());
		assertEquals(16, Ui.count(page, NumberLabel.class));
		// Page two has 16 stages, and at 17 unlocked only one of them opens.
		assertEquals(1, open(page));
	}

	@Test
	public void otherStagesNeedActivation() {
		// Index 3 is an unlocked stage that still needs the full version. Without it an
		// ActivationDialog opens, and cancelling it leaves the level at 0.
		Ui.listeners(page(true), ItemClickListener.class).get(3).clicked(null, 0, 0);
		assertEquals(1, Ui.count(root, ActivationDialog.class));
		Ui.click(root, ClickListener.class, "ActivationCancelListener");
		assertEquals(0, Ui.count(root, ActivationDialog.class));
		assertEquals(0, data.getLevel());

		// With the full version, the same entry sets level 3 and goes on to the shop.
		data.setFullVersion(true);
		Ui.listeners(root, ItemClickListener.class).get(3).clicked(null, 0, 0);
		assertTrue(Director.instance.getScreen() instanceof ShopScreen);
		assertEquals(3, data.getLevel());
	}

	@Test
	public void cupAndBack() {
		// The play button opens one RewardPanel, and the back button returns to the title.
		Ui.click(root, MenuPlayListener.class);
		assertEquals(1, Ui.count(root, RewardPanel.class));
		Ui.click(root, MapBackListener.class);
		assertTrue(Director.instance.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void storyScrollsToTheMapOrSkips() {
		StorySplashScreen story = new StorySplashScreen();
		Director.instance.showScreen(story);
		// At 0.06 s a frame, the story must stay on screen through frame 350 and reach the map by
		// frame 360. Frames after the switch are not rendered.
		for (int frame = 0; frame < 360; frame++) {
			assertTrue(frame > 350 || Director.instance.getScreen() == story);
			if (Director.instance.getScreen() == story)
				story.render(0.06f);
		}
		assertTrue(Director.instance.getScreen() instanceof MenuScreen);

		story = new StorySplashScreen();
		Director.instance.showScreen(story);
		// The skip listener takes effect on the next render.
		new SkipClickListener(story).clicked(null, 0, 0);
		story.render(0.06f);
		assertTrue(Director.instance.getScreen() instanceof MenuScreen);
	}
}
