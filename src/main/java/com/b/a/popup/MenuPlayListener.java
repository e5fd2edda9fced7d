package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the reward panel from the achievements button.
 */
final class MenuPlayListener extends ClickListener
{
	final MenuScreen screen;

	MenuPlayListener(MenuScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent arg0, float arg1, float arg2)
	{
		// The panelOpen guard stops repeated clicks from stacking several panels; onDismissed
		// clears it.
		if (!screen.panelOpen)
		{
			screen.panelOpen = true;
			screen.stage.addActor(new RewardPanel(screen));
		}
	}
}
