/*
 * Checks that both ways into a battle end on a GameScreen. One way is picking stage 0 on the map,
 * and the other is the shop's battle button. Each test starts the headless app with the first
 * stage shown, triggers its entry point, then renders the loading screen until the director moves
 * on.
 */
package com.b.a.popup;

import static org.junit.Assert.*;

import com.badlogic.gdx.Screen;
import com.game.Headless;
import com.game.app.Director;
import com.game.app.GameData;
import com.game.play.GameScreen;

import org.junit.Before;
import org.junit.Test;

public class LoadingScreenTest {
	@Before
	public void open() throws Exception {
		Headless.start();
		GameData.getInstance().setFirstStageHidden(false);
	}

	// The loading screen shows, then hands over to the battle once its assets are in.
	private void loadsTheBattle() {
		Screen loading = Director.instance.getScreen();
		assertTrue(loading instanceof MenuScreen2);
		// Renders with a delta of 0 until the screen changes, capped at 1000 frames. A load that
		// never finishes fails the next assertion instead of looping forever.
		for (int frame = 0; frame < 1000 && Director.instance.getScreen() == loading; frame++) {
			loading.render(0);
		}
		assertTrue(Director.instance.getScreen() instanceof GameScreen);
	}

	@Test
	public void stageZeroLoadsTheBattle() {
		MenuScreen map = new MenuScreen();
		// Turns to page one and clicks its first stage entry. With the first stage not hidden,
		// that entry is stage 0.
		Ui.click(map.stage.getRoot(), LeftArrowListener.class);
		Ui.listeners(map.stage.getRoot(), ItemClickListener.class).get(0).clicked(null, 0, 0);
		loadsTheBattle();
	}

	@Test
	public void shopBattleButtonLoadsTheBattle() {
		// Level 2 is set before the shop is built.
		GameData.getInstance().setLevel(2);
		Ui.click(new ShopScreen().stage.getRoot(), ExitListener.class);
		loadsTheBattle();
	}
}
