/*
 * Runs the title menu. The constructor loads its own atlas, background, music and click sound,
 * lays out every actor relative to a centered background, and routes stage input to click
 * listeners in this package. render draws the stage and moves a scanning line. Once GameAssets
 * reports loading done, render reveals the hidden controls a single time and may add a daily gift
 * panel. Panel-opening listeners check and set busy, so only one panel opens at a time;
 * onDismissed or SettingsCallback clears it.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.gamemenu.engine.SDK;

public final class MainMenuScreen implements CloseCallback, Screen {
	private OrthographicCamera camera;
	Stage stage;

	int width;
	int height;

	private Texture background;

	/**
	 * Static, so only the first instance creates it and later instances reuse it.
	 */
	static Sound clickSound;

	Music music;

	private ImageButton achievementsButton;
	private TextureAtlas atlas;
	private Image buttonBack;
	/**
	 * Top of the scanning line's travel; render moves the line down from here and resets it.
	 */
	private int lineBaseY;
	private float elapsed;
	private ImageButton settingsButton;
	private ImageButton startButton;
	private Image line;
	private int originY;
	private int originX;

	boolean menuRevealed;
	/**
	 * Set by listeners before they open a panel and cleared on dismissal; while true, further
	 * panel clicks are ignored.
	 */
	boolean busy;

	public MainMenuScreen() {
		// Catching the back key stops Android's back button from closing the app directly; the
		// stage becomes the input processor so its buttons get clicks.
		Gdx.input.setCatchBackKey(true);
		camera = new OrthographicCamera();
		width = 840;
		height = 480;
		stage = new Stage(new FillViewport(width, height));
		Gdx.input.setInputProcessor(stage);
		atlas = new TextureAtlas(Gdx.files.internal("ui/first/firstscreen.atlas"));

		background = new Texture(Gdx.files.internal("ui/first/back.png"));

		music = Gdx.audio.newMusic(Gdx.files.internal("ui/first/back.ogg"));

		if (clickSound == null) {
			clickSound = Gdx.audio.newSound(Gdx.files.internal("ui/first/button.ogg"));
		}

		Image backgroundImage = new Image(background);
		// Centers the background in the 840 by 480 viewport; a larger image gives a negative
		// origin, e.g. 1000 by 600 gives -80, -60.
		originX = (int) ((width - backgroundImage.getWidth()) / 2);
		originY = (int) ((height - backgroundImage.getHeight()) / 2);
		backgroundImage.setPosition(originX, originY);
		stage.addActor(backgroundImage);

		ImageButton.ImageButtonStyle exitStyle = new ImageButton.ImageButtonStyle();
		exitStyle.down = new TextureRegionDrawable(atlas.findRegion("cover_exitbutton0"));
		exitStyle.up = new TextureRegionDrawable(atlas.findRegion("cover_exitbutton1"));
		ImageButton exitButton = new ImageButton(exitStyle);
		exitButton.setPosition(originX+backgroundImage.getWidth()-75, originY+backgroundImage.getHeight()-80);
		stage.addActor(exitButton);
		exitButton.addListener(new ShowExitDialogListener(this));

		ImageButton.ImageButtonStyle achievementsStyle = new ImageButton.ImageButtonStyle();
		achievementsStyle.down = new TextureRegionDrawable(atlas.findRegion("slc_gotoachbutton0"));
		achievementsStyle.up = new TextureRegionDrawable(atlas.findRegion("slc_gotoachbutton1"));
		achievementsButton = new ImageButton(achievementsStyle);
		achievementsButton.setPosition(originX-10, originY+backgroundImage.getHeight()-70);
		stage.addActor(achievementsButton);
		achievementsButton.addListener(new ShowAchievementsListener(this));
		// Controls that depend on loaded game assets stay hidden until render reveals them.
		achievementsButton.setVisible(false);

		ImageButton.ImageButtonStyle settingsStyle = new ImageButton.ImageButtonStyle();
		settingsStyle.down = new TextureRegionDrawable(atlas.findRegion("setdown"));
		settingsStyle.up = new TextureRegionDrawable(atlas.findRegion("setup"));
		settingsButton = new ImageButton(settingsStyle);
		settingsButton.setPosition(originX+backgroundImage.getWidth()-70, originY+40);
		stage.addActor(settingsButton);
		settingsButton.addListener(new ShowSettingsListener(this));
		settingsButton.setVisible(false);

		buttonBack = new Image(atlas.findRegion("buttonback"));
		buttonBack.setPosition(originX+290, originY+70);
		stage.addActor(buttonBack);
		buttonBack.setVisible(false);

		line = new Image(atlas.findRegion("line"));
		lineBaseY = originY+140;
		line.setPosition(originX+328, lineBaseY);
		line.setVisible(false);
		stage.addActor(line);

		final ImageButton.ImageButtonStyle startStyle = new ImageButton.ImageButtonStyle();

		startStyle.down = new TextureRegionDrawable(atlas.findRegion("startdown"));
		startStyle.up = new TextureRegionDrawable(atlas.findRegion("startup"));
		startButton = new ImageButton(startStyle);
		// Placed at the same spot as buttonBack and added after it, so it draws on top of that
		// backing image.
		startButton.setPosition(originX+290, originY+70);
		stage.addActor(startButton);
		startButton.addListener(new StartGameListener(this));
		startButton.setVisible(false);

		ImageButton.ImageButtonStyle rateStyle = new ImageButton.ImageButtonStyle();

		rateStyle.down = new TextureRegionDrawable(atlas.findRegion("ratedown"));
		rateStyle.up = new TextureRegionDrawable(atlas.findRegion("rateup"));
		ImageButton rateButton = new ImageButton(rateStyle);
		rateButton.setPosition(originX+190, originY+80);
		rateButton.addListener(new ShowMoreListener(this));
		stage.addActor(rateButton);

		ImageButton.ImageButtonStyle shareStyle = new ImageButton.ImageButtonStyle();

		shareStyle.down = new TextureRegionDrawable(atlas.findRegion("sharedown"));
		shareStyle.up = new TextureRegionDrawable(atlas.findRegion("shareup"));
		ImageButton shareButton = new ImageButton(shareStyle);
		shareButton.setPosition(originX+570, originY+80);
		shareButton.addListener(new ShareListener2(this));
		stage.addActor(shareButton);

		ImageButton.ImageButtonStyle moreStyle = new ImageButton.ImageButtonStyle();

		moreStyle.down = new TextureRegionDrawable(atlas.findRegion("moredown"));
		moreStyle.up = new TextureRegionDrawable(atlas.findRegion("moreup"));
		ImageButton moreButton = new ImageButton(moreStyle);
		moreButton.setPosition(originX, originY+58);
		moreButton.addListener(new NoOpListener2(this));
		stage.addActor(moreButton);

		if (GameData.getInstance().isSoundOn()) {
			music.play();
		}
		SDK.onShowBanner();
	}

	@Override
	public final void dispose() {
		// Frees what this instance created; clickSound is static and stays loaded for later
		// instances.
		background.dispose();
		atlas.dispose();
		music.dispose();
		stage.dispose();
	}
	
	@Override 
	public final void onDismissed() {
		// Clears the panel lock so achievements or settings can open again.
		busy = false;
	}

	@Override
	public final void hide() { }

	@Override
	public final void pause() { }

	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0.200f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		// Uses the graphics frame time, which also feeds the line timer below.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		elapsed += Gdx.graphics.getDeltaTime();
		// At most one step per frame once past 0.1 s; the timer resets to zero, so leftover time
		// is dropped.
		if (elapsed > 0.1) {
			elapsed = 0;
			float value = line.getY()-8f;
			// The line drops 8 per step through base, base-8 ... base-64; the ninth step would
			// reach base-72, so it jumps back to base, a loop of nine positions.
			if (value <= (lineBaseY-72)) {
				value = lineBaseY;
			}
			line.setY(value);
		}
		// menuRevealed gates a one-time reveal once loading ends; it also enables the exit dialog.
		if (GameAssets.getInstance().isLoaded() && !menuRevealed) {
			menuRevealed = true;
			startButton.setVisible(true);
			line.setVisible(true);
			buttonBack.setVisible(true);
			settingsButton.setVisible(true);
			achievementsButton.setVisible(true);
			// Milliseconds since the last gift divided by 3,600,000 gives whole hours, truncated;
			// 90,000,000 ms gives 25, which meets the 24-hour threshold and adds the gift panel
			// with that count.
			int hoursPassed = (int)((System.currentTimeMillis() - GameData.getInstance().getLastGiftTime()) / 3600000);
			if (hoursPassed >= 24) {
				stage.addActor(new DailyGiftPanel(hoursPassed));
			}
		}
	}

	@Override
	public final void resize(int width, int height) { }

	@Override
	public final void resume() { }

	@Override
	public final void show() { }
}
