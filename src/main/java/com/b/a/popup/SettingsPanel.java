package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

/**
 * SKELETON: the settings popup with the sound toggle.
 */
final class SettingsPanel extends WidgetGroup {
	SettingsPanel(SettingsPanelListener listener, int centerX, int centerY) {
	}
}
