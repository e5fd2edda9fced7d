/*
 * Removes the given ConfirmExitDialog from its parent when clicked, with no other change of state.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupCloseListener extends ClickListener
{
	final ConfirmExitDialog panel;

	PopupCloseListener(ConfirmExitDialog panel)
	{
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent arg0, float arg1, float arg2)
	{
		panel.remove();
	}
}
