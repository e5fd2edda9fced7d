/*
 * Builds the quit prompt as an 840 by 480 group: a dialog image centered in it, a yes button wired
 * to a ConfirmYesListener for this dialog, and a no button wired to a PopupCloseListener. Art
 * comes from the shared UI atlas in GameAssets. The screen reference is kept so the yes path can
 * reach the menu screen.
 */
package com.b.a.popup;

import com.game.core.util.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class ConfirmExitDialog extends Group {
	final MainMenuScreen screen;

	public ConfirmExitDialog(final MainMenuScreen screen) {
		this.screen = screen;
		setSize(840, 480);

		TextureAtlas atlas = GameAssets.getInstance().getUiAtlas();

		Image back = new Image(atlas.findRegion("dialog"));

		// Centers the dialog image in the 840 by 480 group; a 400 by 200 region, for example,
		// lands at x 220, y 140, and both buttons are placed relative to that corner.
		float x = 420 - back.getWidth()/2;
		float y = 240 - back.getHeight()/2;
		back.setPosition(x, y);
		addActor(back);

		ImageButton.ImageButtonStyle yesStyle = new ImageButton.ImageButtonStyle();
		yesStyle.down = new TextureRegionDrawable(atlas.findRegion("yesdown"));
		yesStyle.up = new TextureRegionDrawable(atlas.findRegion("yesup"));
		ImageButton yesButton = new ImageButton(yesStyle);

		yesButton.setPosition(x + 10, y + 20);
		addActor(yesButton);
		yesButton.addListener(new ConfirmYesListener(this));

		ImageButton.ImageButtonStyle noStyle = new ImageButton.ImageButtonStyle();
		noStyle.down = new TextureRegionDrawable(atlas.findRegion("nodown"));
		noStyle.up = new TextureRegionDrawable(atlas.findRegion("noup"));
		ImageButton noButton = new ImageButton(noStyle);

		noButton.setPosition(x + 186, y + 20);
		addActor(noButton);
		noButton.addListener(new PopupCloseListener(this));
	}
}
