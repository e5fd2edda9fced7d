package com.game.core.popup;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.game.core.util.Callback;

/**
 * SKELETON: a prompt overlay that reports its dismissal to the callback.
 */
public final class PromptDialog extends WidgetGroup {
	public PromptDialog(Callback callback) {
	}
}
