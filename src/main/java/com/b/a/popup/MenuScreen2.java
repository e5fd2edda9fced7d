package com.b.a.popup;

import com.game.app.Director;
import com.game.core.util.GameAssets;
import com.game.play.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FillViewport;

/**
 * The loading screen that starts a battle: it makes the game screen, advances the battle assets
 * each frame while showing a loading image, then initializes the game screen and shows it.
 */
public final class MenuScreen2 extends ScreenAdapter {
	private Stage stage;
	private GameScreen gameScreen;

	public MenuScreen2() {
		// The 840 by 480 world fills the window and crops the edges if the aspect differs.
		stage = new Stage(new FillViewport(840, 480));
		// Clicks no longer reach the screen that opened this one.
		Gdx.input.setInputProcessor(stage);
		Image loading = new Image(GameAssets.getInstance().getUiAtlas().findRegion("loading"));
		loading.setPosition((840 - loading.getWidth()) / 2, (480 - loading.getHeight()) / 2);
		stage.addActor(loading);
		// The game screen is built now, but it is initialized only once its data reports ready.
		gameScreen = new GameScreen();
	}

	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		// This is checked once per frame, so the loading image stays up until it is true.
		// initialize runs before the screen is shown, and the stage is disposed last because this
		// frame has already drawn it.
		if (GameScreen.isGameDataReady()) {
			gameScreen.initialize();
			Director.instance.showScreen(gameScreen);
			stage.dispose();
		}
	}
}
