package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that removes a popup group and then reports true to its callback.
 */
final class DismissListener extends ClickListener {
	final ShopScreen parent;
	private final Group group;
	private final ResultCallback resultCallback;

	DismissListener(ShopScreen screen, Group group, ResultCallback callback) {
		this.parent = screen;
		this.group = group;
		this.resultCallback = callback;
	}

	/**
	 * If pressed, hides the popup.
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
		// The group is removed before the callback runs, so the callback may open another popup
		// safely.
		group.remove();
		resultCallback.onResult(true);
	}
}
