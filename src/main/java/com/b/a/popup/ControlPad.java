package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.game.play.GameScreen;

/**
 * SKELETON: the pause menu.
 */
public final class ControlPad extends WidgetGroup {
	public ControlPad(GameScreen screen, int centerX, int centerY) {
	}

	public final void initialize() {
	}
}
