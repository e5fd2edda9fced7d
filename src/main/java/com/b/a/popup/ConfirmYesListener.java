package com.b.a.popup;

import com.game.app.Director;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ConfirmYesListener extends ClickListener {
	final ConfirmExitDialog dialog;

	ConfirmYesListener(ConfirmExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Screen resources are freed before exiting, since quit may not return to render
		// again.
		dialog.screen.dispose();
		Director.instance.quit();
	}
}
