package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler that opens a StoreDialog on the shop's stage.
 */
final class AddItemListener extends ClickListener {
	final ShopScreen m_Sc;

	AddItemListener(ShopScreen lp) {
		this.m_Sc = lp;
	}

	@Override
	public final void clicked(final InputEvent pEvent, final float pX,
			final float pY) {
		
		m_Sc.stage.addActor(new StoreDialog(m_Sc));
	}
}
