package com.b.a.popup;

import com.game.play.GameScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that turns off input on the owning game screen; it never re-enables input itself.
 */
final class HideDialogListener extends ClickListener {
	final GameScreen parent;

	HideDialogListener(GameScreen parent) {
		this.parent = parent;
	}

	/**
	 * Called when a mouse button has been released on this actor.
	 * 
	 * @param event
	 *            The originating event
	 * @param x
	 *            The x-coordinate
	 * @param y
	 *            The y-coordinate
	 * @see ClickListener#clicked(InputEvent, float, float)
	 */
	@Override
	public final void clicked(final InputEvent event, final float x,
			final float y) {
		// Only disables input; whatever shows next must call setInputEnabled(true) to restore it.
		parent.setInputEnabled(false);
	}
}
