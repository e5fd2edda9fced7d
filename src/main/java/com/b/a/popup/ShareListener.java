package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gamemenu.engine.SDK;

/**
 * Bound to the button drawn with the "share" regions; it calls SDK.onShare.
 */
final class ShareListener extends ClickListener
{
	final RewardPanel2 panel;

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		SDK.onShare();
	}
	
	ShareListener(RewardPanel2 panel)
	{
		this.panel = panel;
	}
}
