/*
 * A prompt screen of 840 by 480 built from the UI atlas. It has a black backdrop filling it, the
 * prompt image centred on it, and a button whose click closes it through PromptCloseListener.
 */
package com.game.core.popup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.core.util.Callback;
import com.game.core.util.GameAssets;

/**
 * A full-screen prompt over a dark backdrop; its button removes it and reports to the callback.
 */
public final class PromptDialog extends WidgetGroup {
	final Callback callback;

	public PromptDialog(Callback callback) {
		this.callback = callback;
		// GameAssets must have finished loading, as the atlas comes from its manager.
		TextureAtlas atlas = GameAssets.getInstance().getUiAtlas();
		setSize(840, 480);
		Image black = new Image(atlas.findRegion("black"));
		black.setSize(840, 480);
		addActor(black);

		Image prompt = new Image(atlas.findRegion("prompt"));
		// Centring works like this: a prompt 400 wide gives x = (840 - 400) / 2 = 220.
		float x = (840 - prompt.getWidth()) / 2;
		float y = (480 - prompt.getHeight()) / 2;
		prompt.setPosition(x, y);
		addActor(prompt);

		ImageButton ok = new ImageButton(new TextureRegionDrawable(atlas.findRegion("up")),
				new TextureRegionDrawable(atlas.findRegion("down")));
		// The button is centred across the prompt and sits 20 pixels above the prompt's bottom
		// edge.
		ok.setPosition(x + (prompt.getWidth() - ok.getWidth()) / 2, y + 20);
		ok.addListener(new PromptCloseListener(this));
		addActor(ok);
	}
}
