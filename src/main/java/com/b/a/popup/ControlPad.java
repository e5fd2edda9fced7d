package com.b.a.popup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.core.util.Assets;
import com.game.core.util.GameAssets;
import com.game.play.GameScreen;

/**
 * The pause menu: a panel centred on centerX, centerY over a dark backdrop, with a resume button
 * and a button that leaves the battle for the stage map.
 */
public final class ControlPad extends WidgetGroup {
	private final GameScreen screen;

	public ControlPad(GameScreen screen, int centerX, int centerY) {
		this.screen = screen;
		TextureAtlas atlas = Assets.getInstance().getAtlas();
		// The group spans the whole 840 by 480 view, so the backdrop inside it covers everything
		// behind the menu.
		setSize(840, 480);
		// The backdrop takes every touch while the menu shows.
		Image black = new Image(GameAssets.getInstance().getUiAtlas().findRegion("black"));
		black.setSize(840, 480);
		addActor(black);
		Image panel = new Image(atlas.findRegion("pausemenu"));
		// The panel is centred: x is centerX less half its width.
		panel.setPosition(centerX - panel.getWidth() / 2, centerY - panel.getHeight() / 2);
		addActor(panel);
		Button resume = button(atlas, "resume");
		// Resume sits 10 above the centre and map 10 below it, leaving a 20 pixel gap. With
		// centerY 240, resume starts at 250 and map ends at 230.
		resume.setPosition(centerX - resume.getWidth() / 2, centerY + 10);
		resume.addListener(new PadResumeListener(this));
		addActor(resume);
		Button map = button(atlas, "map");
		map.setPosition(centerX - map.getWidth() / 2, centerY - 10 - map.getHeight());
		map.addListener(new PadMapListener(this, screen));
		addActor(map);
	}

	private static Button button(TextureAtlas atlas, String name) {
		return new Button(new TextureRegionDrawable(atlas.findRegion(name + "up")),
				new TextureRegionDrawable(atlas.findRegion(name + "down")));
	}

	// Starts hidden; the pause button shows it.
	public final void initialize() {
		setVisible(false);
	}

	/**
	 * Pauses the battle and takes the input.
	 */
	public final void show() {
		// The world is paused and the screen's input is turned off before the pad shows. toFront
		// keeps it above actors added later.
		screen.setWorldPaused(true);
		screen.setInputEnabled(false);
		setVisible(true);
		toFront();
	}

	/**
	 * This undoes show(). PadResumeListener calls it.
	 */
	final void resume() {
		setVisible(false);
		screen.setWorldPaused(false);
		screen.setInputEnabled(true);
	}
}
