/*
 * Shows an opening story as white text scrolling up from below the 840x480 screen, with a Skip
 * label at the lower right. render moves the text up 2 units each time more than 0.05 s has built
 * up. When the text passes y = 200, or the skip flag is set, render hands control to a new
 * MenuScreen and disposes this screen's stage and font. The MenuScreen constructor installs its
 * own input processor before that dispose runs.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.game.core.util.GameAssets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.utils.viewport.FillViewport;

public final class StorySplashScreen implements Screen
{
	private float elapsed;
	/**
	 * Set by SkipClickListener and read only on a step tick, so a skip takes effect at the next
	 * step.
	 */
	boolean finished;
	private Stage stage;
	private BitmapFont skipFont;
	private TextArea storyText;
	private OrthographicCamera camera;
	private int width;
	private int height;

	public StorySplashScreen()
	{
		Gdx.input.setCatchBackKey(true);
		camera = new OrthographicCamera();
		width = 840;
		height = 480;
		stage = new Stage(new FillViewport(width, height));
		Gdx.input.setInputProcessor(stage);

		TextFieldStyle textFieldStyle = new TextFieldStyle();
		textFieldStyle.font = GameAssets.getInstance().getFont();
		textFieldStyle.fontColor = Color.WHITE;
		storyText = new TextArea(
				"    After two month's attack, the spaceship Gold UFO finally got shot by several rocket guns and dropped into the sea, marking the extinction of the powerful Blacksun Empire on the Sea. When the cruiser was cleaning the wrecks, a giant vortex suddenly appeared in the sea. A over-size time gate with black lightning open. Gold UFO was just in the middle of the gate. A few secs later, it disappeared in it with surrounding cruisers. At the same time, Lily and I recieved an order from HQ, requiring us to return back through Quantum positioning transmission system right now. Lily dressed me a cool battleframe. And we disappeared right now from the apron of the island.",
				textFieldStyle);
		storyText.setSize(340, 500);
		// Starts fully below the screen: y = -500 puts the 500-high text area's top edge at 0.
		storyText.setPosition(250, -storyText.getHeight());
		// Disabled so the text area takes no focus or clicks.
		storyText.setTouchable(Touchable.disabled);
		stage.addActor(storyText);

		// This font is created here and disposed in dispose; the story font comes from GameAssets
		// and this screen does not dispose it.
		skipFont = new BitmapFont();
		Label skipLabel = new Label("Skip >>", new Label.LabelStyle(
				skipFont, Color.WHITE));
		skipLabel.setPosition(760, 15);
		stage.addActor(skipLabel);
		skipLabel.addListener(new SkipClickListener(this));
	}

	@Override
	public final void dispose()
	{
		stage.dispose();
		skipFont.dispose();
	}

	@Override
	public final void hide()
	{
	}

	@Override
	public final void pause()
	{
	}

	@Override
	public final void render(float dt)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		elapsed += dt;
		if (elapsed > 0.05f)
		{
			elapsed = 0f;
			storyText.setY(storyText.getY() + 2);
			// From -500, the text needs 351 steps of 2 units to pass 200, so without a skip the
			// crawl lasts at least about 17.6 s.
			if (storyText.getY() > 200 || finished)
			{
				Director.instance.showScreen(new MenuScreen());
				dispose();
			}

		}
	}

	@Override
	public final void resize(int width, int height)
	{
	}

	@Override
	public final void resume()
	{
	}

	@Override
	public final void show()
	{
	}
}
