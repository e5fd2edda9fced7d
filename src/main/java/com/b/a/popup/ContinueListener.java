/*
 * Continue button of the reward panel: it hides the panel, switches the Director to a new
 * MenuScreen, and only then disposes the finished GameScreen.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.app.Director;
import com.game.play.GameScreen;

final class ContinueListener extends ClickListener
{
	final RewardPanel2 panel;
	private final GameScreen screen;

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		panel.hide();
		Director.instance.showScreen(new MenuScreen());
		screen.dispose();
	}
	
	ContinueListener(RewardPanel2 panel, GameScreen screen)
	{
		this.panel = panel;
		this.screen = screen;
	}
}
