/*
 * Runs one battle by combining the BattleScene, a scene2d Stage for the HUD and popups, and an
 * InputMultiplexer that passes device touches to this screen and to the stage. initialize builds
 * one of two HUD layouts, chosen by level, and opens any start-up dialogs. render draws the world
 * first and then the stage. Once 0.2 seconds of frame time have built up, it refreshes HUD values
 * on each frame where the world is not hidden. Purchase needs found in touchDown are only flagged,
 * and render opens the matching dialog on its next refresh. Dialogs get their pause through
 * setWorldPaused and setInputEnabled, and each is handed a callback on this screen.
 */
package com.game.play;

import com.game.app.GameData;
import com.game.achievement.AchievementBanner;
import com.game.play.weapon.BombState;
import com.game.play.weapon.GunState;
import com.game.core.util.Assets;
import com.game.core.util.GameAssets;
import com.game.core.util.NumberLabel;
import com.game.core.util.ProgressBar;
import com.game.core.util.Scheduler;
import com.game.core.util.TouchPoint;
import com.b.a.popup.ControlPad;
import com.b.a.popup.ConversationDialog;
import com.game.core.popup.PromptDialog;
import com.b.a.popup.RewardPanel2;
import com.game.app.popup.purchase.IconPurchaseDialog;
import com.game.app.popup.purchase.InfinitePurchaseDialog;
import com.game.app.popup.purchase.ShellPurchaseDialog;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.gamemenu.engine.SDK;

public final class GameScreen implements InputProcessor, Screen {
	private AchievementBanner achievementBanner;
	private TextureAtlas atlas;
	private Music music;
	private ProgressBar hpBar;
	/**
	 * Sum of the delta values render receives; render refreshes the HUD only when this is at least
	 * 0.2.
	 */
	private float hudUpdateTimer;
	private ProgressBar waveProgressBar;
	private SpriteBatch batch;
	private NumberLabel shellNum;
	private NumberLabel moneyNum;
	private NumberLabel bulletNum;
	private NumberLabel coverNum;
	private NumberLabel progressPercent;
	/**
	 * The touch that began inside the world's button area; touchUp clears it when that same
	 * pointer lifts.
	 */
	private TouchPoint pressedTouch;
	/**
	 * Gates all three touch handlers and matches whether this screen is in the multiplexer, as
	 * setInputEnabled keeps both in step.
	 */
	private boolean inputEnabled = true;
	private InputMultiplexer inputMux;
	private OrthographicCamera camera;
	private ProgressBar bulletBar;
	private RewardPanel2 sidePanel;
	BattleScene world;
	/**
	 * Set by touchDown and read and cleared by render, so the dialog opens from the render loop
	 * rather than from the input callback.
	 */
	private boolean needsShellPurchase;
	private boolean needsBulletPurchase;
	/**
	 * Starts at 1 in initialize; switchWeapon takes the bullet-panel branch for 1 and the
	 * shell-panel branch for any other value.
	 */
	int currentSide;
	boolean transitioning;
	Stage stage;
	WidgetGroup shellGroup;
	WidgetGroup bulletGroup;
	ControlPad controlPad;
	/**
	 * Together with worldWidth this 840x480 size sets the viewport, the camera and the scale for
	 * touch coordinates.
	 */
	int worldHeight = 480;
	int worldWidth = 840;
	private Scheduler scheduler;
	/**
	 * The touch whose drag moves the crosshair; it can be the same object as pressedTouch.
	 */
	private TouchPoint activeTouch;
	GameData gameState;
	/**
	 * When non-null, its checkEvents runs on each HUD refresh in render.
	 */
	StageEvents pendingAction;

	/**
	 * Game assets are loaded before the BattleScene is built; world.load and the HUD setup wait
	 * until initialize.
	 */
	public GameScreen() {
		Assets.getInstance().loadGame();
		world = new BattleScene(worldWidth, worldHeight, this);
	}

	/*shows the purchase result image in the middle of the screen for one second*/
	static void showPurchaseResult(GameScreen screen, boolean success) {
		// The region name is the only thing that differs between a successful and a failed
		// purchase.
		String region = success ? "buysuccess" : "needgold";
		Image image = new Image(GameAssets.getInstance().getUiAtlas().findRegion(region));
		// Centres the image in world units; an image 200 wide gives x = (840 - 200) / 2 = 320. The
		// stage must already exist, so initialize has to have run.
		image.setPosition((screen.worldWidth-image.getWidth())/2f, (screen.worldHeight-image.getHeight())/2f);
		// The image removes itself after one second, so repeated calls do not leave images piling
		// up.
		image.addAction(new SequenceAction(Actions.delay(1f), Actions.removeActor()));
		screen.stage.addActor(image);
	}

	/**
	 * Clears the flag that switchWeapon sets when it starts sliding a panel.
	 */
	static void finishTransition(GameScreen screen) {
		screen.transitioning = false;
	}

	/*this takes an X coordinate, based on the device screen, and converts it into a world X coordinate*/
	private int toWorldX(int x) {
		// Multiplies before dividing so integer division keeps precision; on a 1680-pixel-wide
		// device, x = 840 gives 840 * 840 / 1680 = 420.
		return worldWidth*x/Gdx.graphics.getWidth();
	}

	/*this takes an Y coordinate, based on the device screen, and converts it into a world Y coordinate*/
	private int toWorldY(int y) {
		// Scales only and does not flip the axis; on a 960-pixel-tall device, y = 480 gives 480 *
		// 480 / 960 = 240.
		return worldHeight*y/Gdx.graphics.getHeight();
	}

	/**
	 * Both layout branches call this last, so the control pad and side panel are added after the
	 * HUD actors and scene2d draws them on top.
	 */
	private void addPanels() {
		stage.addActor(controlPad);
		controlPad.initialize();
		stage.addActor(sidePanel);
		// The side panel stays hidden until showResult shows it.
		sidePanel.hide();
	}
	/*this pauses the battle and shows the shell purchase dialog when the player tries to fire a shell but has none left.*/
	final void showShellPurchase() {
		this.setWorldPaused(true);
		this.setInputEnabled(false);
		// The dialog gets a PurchaseResultCallback on this screen, which is where control returns
		// after the purchase.
		stage.addActor(new ShellPurchaseDialog(new PurchaseResultCallback(this), this));
	}

	public final void showResult(int kills) {
		sidePanel.show(kills);
	}

	/**
	 * The stage stays in the multiplexer, so dialogs keep getting touches while this screen's own
	 * handlers are cut off.
	 */
	public final void setInputEnabled(boolean enabled) {
		this.inputEnabled = enabled;
		if (enabled) {
			// addProcessor appends, so once input has been turned off and on again, this screen
			// sits after the stage and the stage sees touches first.
			inputMux.addProcessor(this);
		} else {
			inputMux.removeProcessor(this);
			world.setVisible(false);
			// Dropping both touch points keeps a finger that lifts while input is off from leaving
			// a stale pointer behind.
			activeTouch = null;
			pressedTouch = null;
		}
	}
	/*this adds all of the images, actions, and event listeners to the scene 2d UI*/
	public final void initialize() {
		// Catches the Android back key so it is not passed to the system.
		Gdx.input.setCatchBackKey(true);
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		SDK.onHideBanner();
		// The stage shares the world's SpriteBatch; FillViewport keeps the 840x480 world and crops
		// it to fill the device screen.
		stage = new Stage(new FillViewport(worldWidth, worldHeight), batch);
		this.camera.setToOrtho(false, worldWidth, worldHeight);
		this.inputMux = new InputMultiplexer();
		// This screen is added before the stage, so its handlers see touches first; they return
		// false, so the stage still gets each event.
		inputMux.addProcessor(this);
		inputMux.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMux);

		this.atlas = Assets.getInstance().getAtlas();
		world.load();
		this.controlPad = new ControlPad(this, worldWidth/2, worldHeight/2);
		this.sidePanel = new RewardPanel2(this);
		this.achievementBanner = new AchievementBanner(worldHeight-120);
		stage.addActor(achievementBanner);
		gameState = GameData.getInstance();
		// Levels up to 16, including level 0, use the assets with the "2" suffix and their
		// offsets; higher levels use the other set.
		if (gameState.getLevel()<=16) {
			Image background = new Image(atlas.findRegion("pauseback2"));
			background.setPosition(worldWidth-background.getWidth(), worldHeight-background.getHeight());
			stage.addActor(background);

			Sprite sprite = new Sprite(atlas.findRegion("pausedown2"));
			Sprite sprite2 = new Sprite(atlas.findRegion("pauseup2"));
			ImageButtonStyle imageButtonStyle;
			imageButtonStyle = new ImageButtonStyle();
			imageButtonStyle.imageUp = new SpriteDrawable(sprite2);
			imageButtonStyle.imageDown = new SpriteDrawable(sprite);
			ImageButton imageButton = new ImageButton(imageButtonStyle);
			imageButton.setPosition(worldWidth-80, worldHeight-43);
			imageButton.addListener(new PauseMenuClickListener(this));
			stage.addActor(imageButton);


			Sprite sprite3 = new Sprite(atlas.findRegion("changedown1"));
			Sprite sprite4 = new Sprite(atlas.findRegion("changeup2"));
			ImageButtonStyle imageButtonStyle2;
			imageButtonStyle2 = new ImageButtonStyle();
			imageButtonStyle2.imageUp = new SpriteDrawable(sprite4);
			imageButtonStyle2.imageDown = new SpriteDrawable(sprite3);
			ImageButton imageButton2 = new ImageButton(imageButtonStyle2);
			imageButton2.setPosition(worldWidth-imageButton2.getWidth(), 180f);
			imageButton2.addListener(new ContinueClickListener(this));
			stage.addActor(imageButton2);

			Sprite sprite5 = new Sprite(atlas.findRegion("coverdown2"));
			Sprite sprite6 = new Sprite(atlas.findRegion("coverup2"));
			ImageButtonStyle imageButtonStyle3;
			imageButtonStyle3 = new ImageButtonStyle();
			imageButtonStyle3.imageUp = new SpriteDrawable(sprite6);
			imageButtonStyle3.imageDown = new SpriteDrawable(sprite5);
			ImageButton imageButton3 = new ImageButton(imageButtonStyle3);
			imageButton3.setPosition(worldWidth-imageButton3.getWidth(), 280f);
			imageButton3.addListener(new CloseClickListener(this));
			stage.addActor(imageButton3);

			// The string gives the glyph order for the number region, digits then a percent sign.
			coverNum = new NumberLabel(atlas.findRegion("progressnum"), "0123456789%");
			coverNum.setPosition(imageButton3.getX()+52, imageButton3.getY()+2);
			stage.addActor(coverNum);

			Image moneyBack = new Image(atlas.findRegion("moneyback2"));
			moneyBack.setPosition(460, worldHeight-moneyBack.getHeight()-3);
			stage.addActor(moneyBack);

			moneyNum = new NumberLabel(atlas.findRegion("progressnum"), "0123456789%");
			moneyNum.setPosition(540, world.getHeight()-34);
			stage.addActor(moneyNum);

			Image hpBack = new Image(atlas.findRegion("hpback2"));
			hpBack.setPosition(0, worldHeight-hpBack.getHeight());
			stage.addActor(hpBack);

			// The maximum here is 100 for health; bulletBar uses 500 and waveProgressBar uses 1,
			// since wave progress is a fraction that progressPercent multiplies by 100.
			hpBar = new ProgressBar(atlas.findRegion("hpbar2"), 100, true);
			hpBar.setPosition(58, worldHeight-21);
			stage.addActor(hpBar);

			Image textImage = new Image(atlas.findRegion("text1"));
			textImage.setPosition(90, worldHeight-52);
			stage.addActor(textImage);

			progressPercent = new NumberLabel(atlas.findRegion("progressnum"), "0123456789%");
			progressPercent.setPosition(160, world.getHeight()-50);
			stage.addActor(progressPercent);

			// In this layout the progress bar is created but never added to the stage, yet render
			// still sets its value, so it must not be null.
			waveProgressBar = new ProgressBar(atlas.findRegion("progressbar"), 1, true);

			bulletGroup = new WidgetGroup();
			Image bulletBack = new Image(atlas.findRegion("bulletback2"));
			bulletBack.setPosition(40,0);
			bulletGroup.addActor(bulletBack);

			bulletNum = new NumberLabel(atlas.findRegion("bulletnum2"), "0123456789/");
			bulletNum.setPosition(428,19);
			bulletGroup.addActor(bulletNum);

			bulletBar =new ProgressBar(atlas.findRegion("bulletbar2"), 500, false);
			bulletBar.setPosition(65,21);
			bulletGroup.addActor(bulletBar);

			Sprite sprite7 = new Sprite(atlas.findRegion("addbulletdown2"));
			Sprite sprite8 = new Sprite(atlas.findRegion("addbulletup2"));
			ImageButtonStyle imageButtonStyle4;
			imageButtonStyle4 = new ImageButtonStyle();
			imageButtonStyle4.imageUp = new SpriteDrawable(sprite8);
			imageButtonStyle4.imageDown = new SpriteDrawable(sprite7);
			final ImageButton imageButton4 = new ImageButton(imageButtonStyle4);
			imageButton4.setPosition(545, 11);
			bulletGroup.addActor(imageButton4);

			// The bullet panel sits at the bottom edge; switchWeapon slides it down to y = -55 to
			// hide it.
			bulletGroup.setPosition(0, 0);
			stage.addActor(bulletGroup);
			imageButton4.addListener(new ItemUseClickListener(this));

			shellGroup = new WidgetGroup();
			Image shellBack = new Image(atlas.findRegion("shellback2"));
			shellGroup.addActor(shellBack);

			shellNum = new NumberLabel(atlas.findRegion("bulletnum2"), "0123456789/");
			shellNum.setPosition(166,18);
			shellGroup.addActor(shellNum);

			Sprite sprite9 = new Sprite(atlas.findRegion("addshelldown2"));
			Sprite sprite10 = new Sprite(atlas.findRegion("addshellup2"));
			ImageButtonStyle imageButtonStyle5;
			imageButtonStyle5 = new ImageButtonStyle();
			imageButtonStyle5.imageUp = new SpriteDrawable(sprite10);
			imageButtonStyle5.imageDown = new SpriteDrawable(sprite9);
			final ImageButton imageButton5 = new ImageButton(imageButtonStyle5);
			imageButton5.setPosition(225, 11);
			imageButton5.addListener(new MenuClickListener(this));
			shellGroup.addActor(imageButton5);

			shellGroup.setPosition(150, 0);
			stage.addActor(shellGroup);
			// The shell panel starts hidden because currentSide starts at 1, the bullet side.
			shellGroup.setVisible(false);
			addPanels();
		} else {
			Image background = new Image(atlas.findRegion("pauseback"));
			background.setPosition(worldWidth-background.getWidth(), worldHeight-background.getHeight());
			stage.addActor(background);
			Sprite sprite = new Sprite(atlas.findRegion("pausedown"));
			Sprite sprite2 = new Sprite(atlas.findRegion("pauseup"));
			ImageButtonStyle imageButtonStyle;
			imageButtonStyle = new ImageButtonStyle();
			imageButtonStyle.imageUp = new SpriteDrawable(sprite2);
			imageButtonStyle.imageDown = new SpriteDrawable(sprite);
			ImageButton imageButton = new ImageButton(imageButtonStyle);
			imageButton.setPosition(worldWidth-82, worldHeight-45);
			imageButton.addListener(new PauseMenuClickListener(this));
			stage.addActor(imageButton);
			Sprite sprite3 = new Sprite(atlas.findRegion("changedown"));
			Sprite sprite4 = new Sprite(atlas.findRegion("changeup"));
			ImageButtonStyle imageButtonStyle2;
			imageButtonStyle2 = new ImageButtonStyle();
			imageButtonStyle2.imageUp = new SpriteDrawable(sprite4);
			imageButtonStyle2.imageDown = new SpriteDrawable(sprite3);
			ImageButton imageButton2 = new ImageButton(imageButtonStyle2);
			imageButton2.setPosition(worldWidth-imageButton2.getWidth(), 180f);
			imageButton2.addListener(new ContinueClickListener(this));
			stage.addActor(imageButton2);
			Sprite sprite5 = new Sprite(atlas.findRegion("coverdown"));
			Sprite sprite6 = new Sprite(atlas.findRegion("coverup"));
			ImageButtonStyle imageButtonStyle3;
			imageButtonStyle3 = new ImageButtonStyle();
			imageButtonStyle3.imageUp = new SpriteDrawable(sprite6);
			imageButtonStyle3.imageDown = new SpriteDrawable(sprite5);
			ImageButton imageButton3 = new ImageButton(imageButtonStyle3);
			imageButton3.setPosition(worldWidth-imageButton3.getWidth(), 280f);
			imageButton3.addListener(new CloseClickListener(this));
			stage.addActor(imageButton3);
			coverNum = new NumberLabel(atlas.findRegion("reloadnum"), "0123456789%");
			coverNum.setPosition(imageButton3.getX()+52, imageButton3.getY()+2);
			stage.addActor(coverNum);
			Image moneyBack = new Image(atlas.findRegion("moneyback"));
			moneyBack.setPosition(460, worldHeight-moneyBack.getHeight()-3);
			stage.addActor(moneyBack);
			moneyNum = new NumberLabel(atlas.findRegion("progressnum"), "0123456789%");
			moneyNum.setPosition(580, world.getHeight()-34);
			stage.addActor(moneyNum);
			// HP-BAR
			Image hpBack = new Image(atlas.findRegion("hpback"));
			hpBack.setPosition(0, worldHeight-hpBack.getHeight());
			stage.addActor(hpBack);
			hpBar = new ProgressBar(atlas.findRegion("hpbar"), 100, true);
			hpBar.setPosition(28, worldHeight-26);
			stage.addActor(hpBar);
			Image textImage = new Image(atlas.findRegion("text1"));
			textImage.setPosition(90, worldHeight-62);
			stage.addActor(textImage);
			progressPercent = new NumberLabel(atlas.findRegion("progressnum"), "0123456789%");
			progressPercent.setPosition(160, world.getHeight()-60);
			stage.addActor(progressPercent);
			waveProgressBar = new ProgressBar(atlas.findRegion("progressbar"), 1, true);
			waveProgressBar.setPosition(36, worldHeight-32);
			stage.addActor(waveProgressBar);
			bulletGroup = new WidgetGroup();
			Image bulletBack = new Image(atlas.findRegion("bulletback"));
			bulletGroup.addActor(bulletBack);
			bulletNum = new NumberLabel(atlas.findRegion("bulletnum"), "0123456789/");
			bulletNum.setPosition(415,15);
			bulletGroup.addActor(bulletNum);
			bulletBar =new ProgressBar(atlas.findRegion("bulletbar"), 500, false);
			bulletBar.setPosition(60,12);
			bulletGroup.addActor(bulletBar);
			Sprite sprite7 = new Sprite(atlas.findRegion("addbulletdown"));
			Sprite sprite8 = new Sprite(atlas.findRegion("addbulletup"));
			ImageButtonStyle imageButtonStyle4;
			imageButtonStyle4 = new ImageButtonStyle();
			imageButtonStyle4.imageUp = new SpriteDrawable(sprite8);
			imageButtonStyle4.imageDown = new SpriteDrawable(sprite7);
			final ImageButton imageButton4 = new ImageButton(imageButtonStyle4);
			imageButton4.setPosition(548, 5);
			bulletGroup.addActor(imageButton4);

			bulletGroup.setPosition(0, 0);
			stage.addActor(bulletGroup);
			imageButton4.addListener(new ItemUseClickListener(this));



			shellGroup = new WidgetGroup();
			Image shellBack = new Image(atlas.findRegion("shellback"));
			shellGroup.addActor(shellBack);
			shellNum = new NumberLabel(atlas.findRegion("bulletnum"), "0123456789/");
			shellNum.setPosition(255,15);
			shellGroup.addActor(shellNum);

			Sprite sprite9 = new Sprite(atlas.findRegion("addshelldown"));
			Sprite sprite10 = new Sprite(atlas.findRegion("addshellup"));
			ImageButtonStyle imageButtonStyle5;
			imageButtonStyle5 = new ImageButtonStyle();
			imageButtonStyle5.imageUp = new SpriteDrawable(sprite10);
			imageButtonStyle5.imageDown = new SpriteDrawable(sprite9);
			final ImageButton imageButton5 = new ImageButton(imageButtonStyle5);
			imageButton5.setPosition(328, 5);
			imageButton5.addListener(new MenuClickListener(this));
			shellGroup.addActor(imageButton5);

			shellGroup.setPosition(150, 0);
			stage.addActor(shellGroup);
			shellGroup.setVisible(false);



			addPanels();
		}
		// The menu music is stopped before the battle track is taken and possibly started.
		GameAssets.getInstance().getMenuMusic().stop();
		this.music = Assets.getInstance().getMusic();
		// Starts the battle music only when sound is on; dispose relies on this when it decides
		// whether to stop the music.
		setMusicPlaying(gameState.isSoundOn());
		currentSide = 1;
		scheduler = new Scheduler();
		// A wave with a conversation pauses the world and screen input before the dialog goes on
		// the stage.
		if (world.getWaveController().hasConversation()) {
			setWorldPaused(true);
			setInputEnabled(false);
			stage.addActor(new ConversationDialog(world.getWaveController(), this));
		}
		// Level 0 pauses the world for a prompt but leaves screen input on.
		if (gameState.getLevel()==0) {
			setWorldPaused(true);
			stage.addActor(new PromptDialog(new StartEventListener(this)));
		}
	}

	public final void showAchievement(int index) {
		achievementBanner.showAchievement(index);
	}

	public final void setWorldPaused(boolean paused) {
		// Pausing maps to the world's hidden flag, which render checks before refreshing the HUD
		// and callFireSupport checks before spawning a bomb.
		world.setHidden(paused);
	}

	public final void callFireSupport() {
		// Support fires only when the world is neither paused nor hidden and the support count is
		// not zero.
		if (!world.isPaused() && !world.isHidden() && gameState.getSupportCount() != 0) {
			world.spawnBomb();
		}
	}

	public final void setMusicPlaying(boolean playing) {
		// Looping is set on every call, so the first call also configures the track.
		this.music.setLooping(true);
		if (playing && !music.isPlaying())
			music.play();
		else if (!playing && music.isPlaying())
			music.stop();
	}

	/**
	 * Pauses and disables input first, so the side panel opens over a frozen battle.
	 */
	public final void restart() {
		this.setWorldPaused(true);
		this.setInputEnabled(false);
		// When no stage is unlocked, progress goes back to level 1 with shell 11 equipped and
		// entry 2 unlocked; the rifle and restart flag below are set in every case.
		if (gameState.getUnlockedStage()==0) {
			gameState.setLevel(1);
			gameState.setEquippedShell(11);
			gameState.setUnlocked(2, true);
		}
		gameState.setEquippedRifle(1);
		gameState.setRestartRequested(true);
		// 100 is passed straight to the side panel as its kill count.
		this.showResult(100);
	}

	@Override
	public final void dispose() {
		// Mirrors setMusicPlaying, which only started the track when sound was on.
		if (gameState.isSoundOn())
			music.stop();
		stage.dispose();
		batch.dispose();
		bulletGroup.clear();
		shellGroup.clear();
		world.dispose();
		controlPad.clear();
		sidePanel.clear();
		// Game assets are unloaded after the world and widgets that use them are released.
		Assets.getInstance().unloadGame();
		atlas.dispose();
		SDK.onShowBanner();
	}

	/*slides the visible ammo panel down and switches the world to the other weapon*/
	public final void switchWeapon() {
		// Ignored while the world is already switching, so a second tap cannot start an
		// overlapping slide.
		if (!world.isSwitching()) {
			if (currentSide == 1) {
				transitioning = true;
				bulletGroup.setVisible(true);
				// The panel slides to y = -55 over 0.3 seconds, and the scheduler runs the
				// callback after the same 0.3 seconds, once the slide ends.
				bulletGroup.addAction(Actions.moveTo(bulletGroup.getX(), -55f, 0.3f));
				scheduler.schedule(0.3f, new BulletGroupHiddenCallback(this));
				world.switchToBomb();
			} else {
				transitioning = true;
				shellGroup.setVisible(true);
				shellGroup.addAction(Actions.moveTo(shellGroup.getX(), -55f, 0.3f));
				scheduler.schedule(0.3f, new ShellGroupHiddenCallback(this));
				world.switchToGun();
			}
		}
	}

	public final Stage getStage() {
		return stage;
	}

	public final void updateMoney() {
		moneyNum.setText(String.valueOf(gameState.getGold()));
	}

	@Override
	public final void hide() {
	}

	/**
	 * Keyboard and mouse-move events are not handled here; returning false passes them on to the
	 * stage.
	 */
	@Override
	public final boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	@Override
	public final boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public final void pause() {
	}

	/*this draws the battle and refreshes the hud values, like the player's reserves and health*/
	@Override
	public final void render(float delta) {
		Gdx.gl.glClearColor(0f, 0f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// Actions advance using the graphics delta, while the HUD timer below uses the delta
		// passed to render.
		stage.act(Gdx.graphics.getDeltaTime());
		// Runs callbacks that switchWeapon has scheduled once their delay has passed.
		scheduler.update();
		this.batch.begin();
		// The world is drawn and flushed in its own batch pass before stage.draw, so the HUD and
		// dialogs appear above it.
		world.render(batch);
		this.batch.flush();
		this.batch.end();	
		stage.draw();  
		hudUpdateTimer += delta;
		if (hudUpdateTimer >= .2f && !world.isHidden()) {
			hpBar.setValue(gameState.getHealth());
			waveProgressBar.setValue(world.getWaveProgress());
			bulletBar.setValue(gameState.getBullets());
			bulletNum.setText(gameState.getBullets()+"/"+gameState.getReserveBullets());
			shellNum.setText(gameState.getShells()+"");
			// The progress fraction is truncated to a whole percent; 0.457 gives 45%.
			progressPercent.setText((int)(world.getWaveProgress()*100)+"%");
			moneyNum.setText(gameState.getGold()+"");
			coverNum.setText(gameState.getSupportCount()+"");
			// Zero health takes priority: a purchase flag is neither acted on nor cleared on that
			// refresh, so it stays pending.
			if (gameState.getHealth()==0) {
				this.setWorldPaused(true);
				this.setInputEnabled(false);
				stage.addActor(new IconPurchaseDialog(new ShopResultCallback(this), this));
			} else if (needsBulletPurchase) {
				this.setWorldPaused(true);
				this.setInputEnabled(false);
				stage.addActor(new InfinitePurchaseDialog(new PurchaseResultCallback(this), this));
				// The flag is cleared once its dialog has been added, so the dialog opens only
				// once for each request.
				needsBulletPurchase=false;
			} else if (needsShellPurchase) {
				this.showShellPurchase();
				needsShellPurchase = false;
			}
			if (this.pendingAction!=null) {
				pendingAction.checkEvents();
			}
		}
		if (gameState.isTiltEnabled()) {
			// Accelerometer Y drives horizontal movement and X minus 7 drives vertical, each
			// scaled by 500 units per second; a Y of 1.0 with delta 0.016 gives dx = 8, and an X
			// of 7 gives dy = 0.
			int dx = (int)(Gdx.input.getAccelerometerY()*500*delta);
			int dy = (int)((Gdx.input.getAccelerometerX()-7f)*500*delta);
			world.getState().moveCrosshair(dx, dy);

		}
	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public final void show() {	
	}

	/*this is called when the player taps on the screen. it records the touch point used for firing or for dragging the crosshair*/
	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		// Touch coordinates are converted to world units before any hit test; the method returns
		// false, so the stage also gets the touch.
		if (inputEnabled) {
			x = toWorldX(x);
			y = toWorldY(y);
			TouchPoint p = new TouchPoint(x, y, button, pointer);
			// A touch in the button area counts as a fire press: bombs with zero shells flag a
			// shell purchase, the gun with an empty magazine and no reserve flags a bullet
			// purchase, and anything else fires at once.
			if (world.isInButtonArea(x, y)) {
				pressedTouch = p;
				if (world.getState() instanceof BombState && gameState.getShells()==0) {
					this.needsShellPurchase = true;
				} else if (world.getState() instanceof GunState && gameState.getBullets()==0 && gameState.getReserveBullets()==0) {
					this.needsBulletPurchase = true;
				} else {
					world.fire();
				}
			} else if (activeTouch!=null&&activeTouch==pressedTouch)
				activeTouch=p;
			// When nothing is tracked, the new touch becomes the tracker, even one that also
			// pressed the button area.
			if (activeTouch==null)
				activeTouch=p;
		}
		return false;
	}


	/*this moves the crosshair by twice the distance the tracked finger was dragged, unless tilt control is on*/
	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		if (inputEnabled) {
			x = toWorldX(x);
			y = toWorldY(y);
			// Only the tracked pointer moves the crosshair, by twice its movement; dragging 10
			// units right moves it 20. The stored point is then updated so the next drag measures
			// from here.
			if (activeTouch!=null&&activeTouch.getPointer() == pointer && !gameState.isTiltEnabled()) {
				world.getState().moveCrosshair((x - activeTouch.getX())*2, (y - activeTouch.getY())*2);
				activeTouch.setX(x);
				activeTouch.setY(y);
			}
		}
		return false;
	}

	/*this is called when the player picks their finger up. it releases the touch points that belong to that finger*/
	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		if (inputEnabled) {
			// Lifting the finger that pressed the button area clears the press and sets the world
			// visible again.
			if (pressedTouch!=null&&pressedTouch.getPointer() == pointer) {
				pressedTouch=null;
				world.setVisible(true);
			}
			// When the tracking finger lifts, tracking falls back to pressedTouch, which is either
			// null or a finger still held on the button area.
			if (activeTouch!=null&&activeTouch.getPointer() == pointer)
				activeTouch=pressedTouch;
		}
		return false;
	}
	public static boolean isGameDataReady() {
		// Reports whether the shared Assets instance has finished loading.
		return Assets.getInstance().isLoaded();
	}
}
