package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Advances the conversation on each click by raising the pending flag that act() reads.
 */
final class DialogClickListener extends ClickListener {
	final ConversationDialog dialog;

	DialogClickListener(ConversationDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Called when a mouse button has been released on this actor.
	 *
	 * @param event
	 *            the event
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	@Override
	public final void clicked(final InputEvent event, final float x,
                              final float y) {
		// Several clicks between frames still advance only one line, since this only sets a flag.
		dialog.pending = true;
	}
}
