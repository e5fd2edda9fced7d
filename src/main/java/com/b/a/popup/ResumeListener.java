/*
 * Rebuilds the shop's weapon list when clicked, through `populateWeaponList`.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResumeListener extends ClickListener {
	final ShopScreen screen;

	ResumeListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {
		screen.populateWeaponList();
	}
}
