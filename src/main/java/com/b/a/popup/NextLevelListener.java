/*
 * Next button of the reward panel: it hides the panel, raises the stored level by one, opens the
 * next screen, then disposes the game screen.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.game.app.GameData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.play.GameScreen;

final class NextLevelListener extends ClickListener
{
	final RewardPanel2 panel;
	private final GameScreen screen;

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		panel.hide();
		int current = GameData.getInstance().getLevel();
		GameData.getInstance().setLevel(current + 1);
		// The check uses the level read before the increment; finishing level 16 stores 17 and
		// opens StorySplashScreen instead of ShopScreen.
		if(current == 16)
			Director.instance.showScreen(new StorySplashScreen());
		else
			Director.instance.showScreen(new ShopScreen());
		screen.dispose();
	}
	
	NextLevelListener(RewardPanel2 panel, GameScreen screen)
	{
		this.panel = panel;
		this.screen = screen;
	}
}
