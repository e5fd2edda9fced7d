/*
 * Builds the settings popup entirely in its constructor. The backdrop fills the 840 by 480 group,
 * and the sound and close buttons are placed from the centred back image's corner. Clicks on those
 * buttons reach the caller through the listener field.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The settings popup: a full-screen backdrop, a panel centred on centerX, centerY with the sound
 * toggle, and a close button.
 */
final class SettingsPanel extends WidgetGroup {
	final SettingsPanelListener listener;

	SettingsPanel(SettingsPanelListener listener, int centerX, int centerY) {
		this.listener = listener;
		TextureAtlas atlas = GameAssets.getInstance().getUiAtlas();
		setSize(840, 480);
		// Added first, so it draws under everything else in the group.
		Image black = new Image(atlas.findRegion("black"));
		black.setSize(840, 480);
		addActor(black);

		Image back = new Image(atlas.findRegion("back"));
		// x, y is the back's lower-left corner; a 400 by 300 back centred on 420, 240 starts at
		// 220, 90.
		float x = centerX - back.getWidth() / 2;
		float y = centerY - back.getHeight() / 2;
		back.setPosition(x, y);
		addActor(back);

		// Checked shows the sound as on.
		ImageButton sound = new ImageButton(new TextureRegionDrawable(atlas.findRegion("soundoff")), null,
				new TextureRegionDrawable(atlas.findRegion("soundon")));
		// Starts checked when the saved sound is on, so the soundon image shows.
		sound.setChecked(GameData.getInstance().isSoundOn());
		sound.setPosition(x + (back.getWidth() - sound.getWidth()) / 2, y + 40);
		sound.addListener(new SoundToggleListener(this));
		addActor(sound);

		Button close = new ImageButton(new TextureRegionDrawable(atlas.findRegion("closeup")),
				new TextureRegionDrawable(atlas.findRegion("closedown")));
		// Keeps the close button 5 pixels inside the back's top-right corner.
		close.setPosition(x + back.getWidth() - close.getWidth() - 5, y + back.getHeight() - close.getHeight() - 5);
		close.addListener(new SettingsCloseListener(this));
		addActor(close);
	}
}
