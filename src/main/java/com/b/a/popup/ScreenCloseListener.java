package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hides the level select panel by clearing its shown flag.
 */
final class ScreenCloseListener extends ClickListener
{
	final LevelSelectPanel screen;
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		screen.setVisible(false);
	}
	
	ScreenCloseListener(LevelSelectPanel screen)
	{
		this.screen = screen;
	}
}
