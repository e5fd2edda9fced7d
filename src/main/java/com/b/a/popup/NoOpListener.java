/*
 * Click handler with an empty body, attached to the reward panel's button drawn with the "more"
 * regions, so clicks on it do nothing.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NoOpListener extends ClickListener
{
	final RewardPanel2 panel;

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
	}
	
	NoOpListener(RewardPanel2 panel)
	{
		this.panel = panel;
	}
}
