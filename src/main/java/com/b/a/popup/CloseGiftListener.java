/*
 * Closes the daily gift panel without claiming. It removes the panel from its parent and disposes
 * the gift atlas, font and background the panel loaded; GameData is not touched.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CloseGiftListener extends ClickListener
{
	final DailyGiftPanel panel;
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		panel.remove();
		panel.giftAtlas.dispose();
		panel.font.dispose();
		panel.background.dispose();
	}
	
	CloseGiftListener(DailyGiftPanel panel)
	{
		this.panel = panel;
	}
}
