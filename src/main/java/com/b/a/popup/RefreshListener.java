package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that refreshes the shop's equipment list.
 */
final class RefreshListener extends ClickListener {
	final ShopScreen m_Sc;

	RefreshListener(ShopScreen lp) {
		this.m_Sc = lp;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {

		m_Sc.populateShellList();
	}
}
