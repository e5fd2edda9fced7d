/*
 * Close handler for a LevelSelectPanel: a click only makes the panel invisible; it is not removed
 * from its parent.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScreenCloseListener extends ClickListener
{
	final LevelSelectPanel panel;
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		panel.setVisible(false);
	}
	
	ScreenCloseListener(LevelSelectPanel panel)
	{
		this.panel = panel;
	}
}
