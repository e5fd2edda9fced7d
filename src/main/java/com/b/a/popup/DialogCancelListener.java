/*
 * Cancel handler for the dialog built by ShopScreen.showConfirmDialog: a click removes that whole
 * dialog group from the stage, then reports false through the ResultCallback passed in with it.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DialogCancelListener extends ClickListener {

	final ShopScreen screen;

	private final Group panel;
	private final ResultCallback callback;

	DialogCancelListener(ShopScreen screen, Group dialog,
			ResultCallback resultCallback) {
		this.screen = screen;
		panel = dialog;
		callback = resultCallback;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		panel.remove();
		callback.onResult(false);
	}
}
