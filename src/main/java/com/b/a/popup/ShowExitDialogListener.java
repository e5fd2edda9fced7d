/*
 * Adds a ConfirmExitDialog to the menu stage on click, but only after render has revealed the
 * menu; earlier clicks are ignored. There is no busy check, so each click adds a new dialog.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowExitDialogListener extends ClickListener {
	final MainMenuScreen screen;

	ShowExitDialogListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (screen.menuRevealed) {
			screen.stage.addActor(new ConfirmExitDialog(screen));
		}
	}
}
