package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that rebuilds the shop's weapon list.
 */
final class ResumeListener extends ClickListener {
	final ShopScreen m_Sc;

	ResumeListener(ShopScreen lp) {
		this.m_Sc = lp;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {
		m_Sc.populateWeaponList();
	}
}
