package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The pause menu's resume button: the battle goes on.
 */
final class PadResumeListener extends ClickListener {
	final ControlPad pad;

	PadResumeListener(ControlPad pad) {
		this.pad = pad;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// resume hides the pad, unpauses the world and gives input back.
		pad.resume();
	}
}
