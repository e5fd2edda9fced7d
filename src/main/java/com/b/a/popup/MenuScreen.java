/*
 * Builds the stage-map menu on an 840x480 FillViewport stage that takes input. The stage holds a
 * centred background, four frame animations, achievements and back buttons, two page arrows, and a
 * hidden LevelSelectPanel whose root sits on the same stage. The constructor wires every actor and
 * starts looping menu music when sound is on. render drives the stage each frame and steps the
 * animations on a 0.2 s timer, revealing the arrows once the bottom-left animation completes.
 * Click listeners such as MenuPlayListener reach the screen through its package fields stage and
 * panelOpen, and the screen receives onDismissed as a CloseCallback.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.AnimatedImage;
import com.game.core.util.GameAssets;
import com.game.core.util.SpriteAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;

/**
 * Stage map with the animated frame, navigation arrows and the level select popup. panelOpen
 * blocks opening a second reward panel until onDismissed resets it.
 */
public final class MenuScreen implements CloseCallback, Screen
{
	/**
	 * Seconds built up since the last animation step; it is reset to zero at each step, so
	 * leftover time is dropped.
	 */
	private float elapsed;
	boolean panelOpen;
	private OrthographicCamera camera;
	int width;
	int height;
	Stage stage;
	private Texture background;
	private SpriteAnimation buttonAnimSprite;
	private SpriteAnimation screenAnimSprite;
	private TextureAtlas uiAtlas;
	private TextureAtlas pageAtlas;
	/**
	 * Screen position of the background's lower-left corner; every button and animation is placed
	 * relative to it.
	 */
	private int originX;
	private int originY;
	private AnimatedImage topLeftAnim;
	private AnimatedImage topRightAnim;
	private AnimatedImage bottomLeftAnim;
	private AnimatedImage bottomRightAnim;
	private ImageButton leftArrow;
	private ImageButton rightArrow;
	private Image lockIcon;
	LevelSelectPanel levelSelect;

	public MenuScreen()
	{
		Gdx.input.setCatchBackKey(true);
		camera = new OrthographicCamera();
		width = 840;
		height = 480;
		stage = new Stage(new FillViewport(width, height));
		Gdx.input.setInputProcessor(stage);

		GameAssets assets = GameAssets.getInstance();
		background = assets.getMenuBackground();
		buttonAnimSprite = new SpriteAnimation("ui/mod/btnani/anniu.sprite",
				assets.getButtonAnimAtlas());
		screenAnimSprite = new SpriteAnimation("ui/mod/screenani/ani.sprite",
				assets.getScreenAnimAtlas());

		uiAtlas = GameAssets.getInstance().getMenuAtlas();
		pageAtlas = GameAssets.getInstance().getStageAtlas();

		Image backImage = new Image(background);
		// Centres the background in the 840x480 world; for example, a 900-wide image gives originX
		// = (840 - 900) / 2 = -30, so it overhangs both sides.
		originX = (int) ((width - backImage.getWidth()) / 2);
		originY = (int) ((height - backImage.getHeight()) / 2);
		backImage.setPosition(originX, originY);
		stage.addActor(backImage);

		// The two top animations share screenAnimSprite and loop in render; the two bottom ones
		// share buttonAnimSprite and are stepped once per tick until they finish.
		topLeftAnim = new AnimatedImage(screenAnimSprite);
		topLeftAnim.setPosition(originX + 150, originY + 180);
		topLeftAnim.setDirection(1);
		stage.addActor(topLeftAnim);

		topRightAnim = new AnimatedImage(screenAnimSprite);
		topRightAnim.setPosition(originX + 680, originY + 220);
		topRightAnim.setDirection(0);
		stage.addActor(topRightAnim);

		bottomLeftAnim = new AnimatedImage(buttonAnimSprite);
		bottomLeftAnim.setPosition(originX - 15, originY + 40);
		bottomLeftAnim.setDirection(1);
		stage.addActor(bottomLeftAnim);

		bottomRightAnim = new AnimatedImage(buttonAnimSprite);
		bottomRightAnim.setPosition(originX + 860, originY + 40);
		bottomRightAnim.setDirection(0);
		stage.addActor(bottomRightAnim);

		ImageButtonStyle buttonStyle = new ImageButtonStyle();
		buttonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("cup2"));
		buttonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("cup1"));
		ImageButton achievementsButton = new ImageButton(buttonStyle);
		achievementsButton.setPosition(originX - 10, originY
				+ backImage.getHeight() - 70);
		stage.addActor(achievementsButton);
		achievementsButton.addListener(new MenuPlayListener(this));

		buttonStyle = new ImageButtonStyle();
		buttonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("backdown"));
		buttonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("backup"));
		ImageButton backButton = new ImageButton(buttonStyle);
		backButton.setPosition(originX + backImage.getWidth() - 55,
				backImage.getHeight() + originY - 55);
		stage.addActor(backButton);
		backButton.addListener(new MapBackListener(this));

		buttonStyle = new ImageButtonStyle();
		buttonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("leftdown"));
		buttonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("leftup"));
		leftArrow = new ImageButton(buttonStyle);
		leftArrow.setPosition(originX + 80, originY + 116);
		// Both arrows start hidden, and render makes them visible once the bottom-left animation
		// finishes.
		leftArrow.setVisible(false);
		stage.addActor(leftArrow);
		leftArrow.addListener(new LeftArrowListener(this));

		buttonStyle = new ImageButtonStyle();
		buttonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("rightdown"));
		buttonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("rightup"));
		rightArrow = new ImageButton(buttonStyle);
		rightArrow.setPosition(originX + 570, originY + 116);
		rightArrow.setVisible(false);
		stage.addActor(rightArrow);

		// Checked once at construction, so a later unlock only takes effect in a new MenuScreen.
		// The right arrow gets a listener only when a stage above 16, which is on the second page,
		// is unlocked. Otherwise a lock icon with its own listener is placed over the arrow,
		// hidden until the animation ends, and the arrow itself has no listener.
		if (GameData.getInstance().getUnlockedStage() > 16)
			rightArrow.addListener(new RightArrowListener(this));
		else
		{
			lockIcon = new Image(uiAtlas.findRegion("lock"));
			lockIcon.setPosition(originX + 575, originY + 121);
			lockIcon.setVisible(false);
			stage.addActor(lockIcon);
			lockIcon.addListener(new LockedPageListener(this));
		}

		// The panel is added to the stage once and hidden; it is shown with setVisible rather than
		// re-added, and its content is built by showAt.
		levelSelect = new LevelSelectPanel(this, pageAtlas);
		stage.addActor(levelSelect.getRoot());
		levelSelect.setVisible(false);

		// Music starts only when sound is on, and dispose stops it under the same check.
		if (GameData.getInstance().isSoundOn())
		{
			Music music = GameAssets.getInstance().getMenuMusic();
			music.setLooping(true);
			music.play();
		}
	}

	/**
	 * Called when a popup closes, allowing the achievements button to open a new one.
	 */
	@Override
	public final void onDismissed()
	{
		panelOpen = false;
	}

	/**
	 * Centred tip image that stays for 1 s, fades over 0.5 s and then removes itself from the
	 * stage.
	 */
	public final void showTip()
	{
		Image tipImage = new Image(uiAtlas.findRegion("tip"));
		tipImage.setPosition((width - tipImage.getWidth()) / 2,
				(height - tipImage.getHeight()) / 2);
		tipImage.addAction(new SequenceAction(Actions.delay(1),
				Actions.fadeOut(0.5f), Actions.removeActor()));
		stage.addActor(tipImage);
	}

	public final Stage getStage()
	{
		return stage;
	}

	@Override
	public final void dispose()
	{
		if (GameData.getInstance().isSoundOn())
		{
			GameAssets.getInstance().getMenuMusic().stop();
		}
		// Disposing the stage frees what the stage owns; textures and atlases taken from
		// GameAssets are not disposed here.
		stage.dispose();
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
		// Clears to dark blue before the stage draws.
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		elapsed += Gdx.graphics.getDeltaTime();
		// At 60 frames per second, the 0.2 s threshold is crossed about every 12 to 13 frames.
		if (elapsed > 0.2)
		{
			elapsed = 0f;
			bottomLeftAnim.advanceOnce();
			bottomRightAnim.advanceOnce();
			// Checked on every step after the animation ends, so the arrows stay visible; lockIcon
			// is null when the right arrow got a listener.
			if (bottomLeftAnim.isFinished())
			{
				leftArrow.setVisible(true);
				rightArrow.setVisible(true);
				if (lockIcon != null)
					lockIcon.setVisible(true);
			}
			topLeftAnim.advanceLoop();
			topRightAnim.advanceLoop();
			elapsed = 0f;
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
