/*
 * Click handler for the prompt's button.
 */
package com.game.core.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Removes the prompt, then reports it done.
 */
final class PromptCloseListener extends ClickListener {
	final PromptDialog dialog;

	PromptCloseListener(PromptDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The prompt is removed before the callback runs, so the callback, told with a null
		// result, already sees it gone.
		dialog.remove();
		dialog.callback.onComplete(null);
	}
}
