/*
 * Closes a StoreDialog on click by detaching it from its parent, so it is no longer drawn or given
 * input.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissDialogListener extends ClickListener {
	final StoreDialog dialog;

	DismissDialogListener(StoreDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		dialog.remove();
	}
}
