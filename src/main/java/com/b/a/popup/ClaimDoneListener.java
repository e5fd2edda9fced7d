/*
 * Handles the done button on the claim-result overlay: it applies the Director's settings, removes
 * the overlay group and the whole gift panel, then frees the resources the panel loaded itself.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimDoneListener extends ClickListener
{
	final DailyGiftPanel panel;
	private final WidgetGroup group;
	
	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		Director.instance.applySettings();
		group.remove();
		panel.remove();
		// Disposal follows removal, so nothing still shown uses the freed atlas, font or texture;
		// commonAtlas comes from GameAssets and is left alone.
		panel.giftAtlas.dispose();
		panel.font.dispose();
		panel.background.dispose();
	}
	
	ClaimDoneListener(DailyGiftPanel panel, WidgetGroup group)
	{
		this.panel = panel;
		this.group = group;
	}
}
