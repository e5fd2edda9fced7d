/*
 * Builds the shop on a Stage with an 840x480 virtual size: background, back button, three tab
 * checkboxes, battle button, a gold counter with a plus icon, one scrollable item table and an
 * achievement banner. Three populate methods clear and refill the shared itemTable: rifle and
 * shell entries are picked from ShopItems' parallel arrays by WeaponType, and the four gift slots
 * come from this class's own arrays; each also refreshes the gold counter from GameData.
 * ShopResultListener, held in callback, calls back into populateGiftList, showBuySuccess and
 * showNeedGoldMessage. showConfirmDialog and the two messages are added on top of the stage;
 * render advances and draws the stage each frame, and dispose releases the stage and the one font
 * created here.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.play.weapon.ShopItems;
import com.game.core.play.weapon.WeaponType;
import com.game.core.popup.PromptDialog;
import com.game.core.util.Callback;
import com.game.core.util.GameAssets;
import com.game.core.util.NumberLabel;
import com.game.core.util.ProgressBar;
import com.game.achievement.AchievementBanner;
import com.game.shop.PurchaseCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;

public final class ShopScreen implements Screen, Callback {

	/**
	 * The four gift arrays are parallel: index i of itemIconNames, itemTitles, itemDescriptions
	 * and itemPrices describes one slot, and populateGiftList loops to itemIconNames.length, so
	 * all four must keep the same length. Slots 0 and 1 share the same icon region.
	 */
	private static final String[] itemIconNames = { "giftbullet", "giftbullet",
			"giftshell", "giftsuport" };
	private static final String[] itemTitles = { "500 bullets",
			"Infinite bullets", "Shells", "Fire support" };
	private static final String[] itemDescriptions = { "Get 500 bullets.",
			"Get infinite bullets.", "Get 30 shells.", "Get 3 fire supports." };
	/**
	 * Gold prices shown in the gift rows; slot 2, for example, is listed at 2000. They are only
	 * displayed here, since the buy button passes just the slot index to its listener.
	 */
	private static final int[] itemPrices = { 1000, 6000, 2000, 4000 };

	private OrthographicCamera camera;
	/**
	 * Virtual stage size, fixed at 840 by 480 in the constructor; every position in this class is
	 * in these units, and the dialog and messages are centred with them.
	 */
	private int width, height;
	private BitmapFont font, buttonFont;
	private TextureAtlas overlayAtlas;
	TextureAtlas uiAtlas, itemAtlas;
	LabelStyle labelStyle;
	NumberLabel numberDisplay;
	Table itemTable;
	Stage stage;
	Sound tapSound, purchaseSound;
	/**
	 * Built by the field initialiser, so it already exists when the constructor body runs.
	 */
	PurchaseCallback callback = new ShopResultListener(this);
	AchievementBanner achievementBanner;

	public ShopScreen() {
		// Asks libGDX to deliver the Android back key to the app instead of letting the system
		// handle it.
		Gdx.input.setCatchBackKey(true);
		this.camera = new OrthographicCamera();
		this.width = 840;
		this.height = 480;
		// FillViewport keeps the 840x480 aspect ratio and scales to cover the whole screen,
		// cropping what overflows, so widgets near the edges, such as the back button at (775,
		// 415), can be cut off on screens of another ratio.
		stage = new Stage(new FillViewport(width, height));
		// The stage becomes the input processor here in the constructor, not in show(), so touches
		// reach this screen as soon as it is built.
		Gdx.input.setInputProcessor(stage);

		// assets
		uiAtlas = GameAssets.getInstance().getUiAtlas();
		itemAtlas = GameAssets.getInstance().getItemAtlas();
		font = GameAssets.getInstance().getFont();
		// The only font created here; the label font comes from GameAssets.
		buttonFont = new BitmapFont();
		labelStyle = new LabelStyle(font, Color.WHITE);
		tapSound = GameAssets.getInstance().getTapSound();
		purchaseSound = GameAssets.getInstance().getPurchaseSound();
		// Same UI atlas again; showConfirmDialog reads the black backdrop region from it.
		overlayAtlas = GameAssets.getInstance().getUiAtlas();

		// set up the background
		Texture background = GameAssets.getInstance().getAssetManager()
				.get("ui/shop/back.png", Texture.class);
		// Added first, so every actor added afterwards is drawn over it.
		Image backdropImage = new Image(background);
		stage.addActor(backdropImage);

		// back button
		ImageButtonStyle backButtonStyle = new ImageButtonStyle();
		backButtonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("backdown"));
		backButtonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("backup"));
		ImageButton backButton = new ImageButton(backButtonStyle);
		// Top-right corner: 840 - 65 = 775 and 480 - 65 = 415.
		backButton.setPosition(width - 65, height - 65);
		stage.addActor(backButton);
		backButton.addListener(new BackButtonListener(this));

		// tab buttons
		ButtonGroup buttonGroup = new ButtonGroup();
		// -gun tab
		CheckBoxStyle buttonStyle = new CheckBoxStyle();
		// The three tabs share the ButtonGroup created above, so with its default limits exactly
		// one tab is checked at a time.
		buttonStyle.checkboxOn = new TextureRegionDrawable(
				uiAtlas.findRegion("gundown"));
		buttonStyle.checkboxOff = new TextureRegionDrawable(
				uiAtlas.findRegion("gunup"));
		buttonStyle.font = buttonFont;
		buttonStyle.fontColor = Color.WHITE;
		buttonStyle.downFontColor = Color.RED;
		// Empty text, so only the on and off drawables show which tab is selected.
		CheckBox weaponTab = new CheckBox("", buttonStyle);
		weaponTab.setPosition(20f, 412f);
		buttonGroup.add(weaponTab);
		stage.addActor(weaponTab);
		weaponTab.addListener(new ResumeListener(this));

		// -shell tab
		buttonStyle = new CheckBoxStyle();
		buttonStyle.checkboxOn = new TextureRegionDrawable(
				uiAtlas.findRegion("shelldown"));
		buttonStyle.checkboxOff = new TextureRegionDrawable(
				uiAtlas.findRegion("shellup"));
		buttonStyle.font = buttonFont;
		buttonStyle.fontColor = Color.WHITE;
		buttonStyle.downFontColor = Color.RED;
		CheckBox shellTab = new CheckBox("", buttonStyle);
		shellTab.setPosition(150f, 412f);
		buttonGroup.add(shellTab);
		stage.addActor(shellTab);
		shellTab.addListener(new RefreshListener(this));

		// -props tab
		buttonStyle = new CheckBoxStyle();
		buttonStyle.checkboxOn = new TextureRegionDrawable(
				uiAtlas.findRegion("propsdown"));
		buttonStyle.checkboxOff = new TextureRegionDrawable(
				uiAtlas.findRegion("propsup"));
		buttonStyle.font = buttonFont;
		// Unlike the other two tabs, this style sets no font colours.
		CheckBox giftTab = new CheckBox("", buttonStyle);
		giftTab.setPosition(280f, 412f);
		buttonGroup.add(giftTab);
		stage.addActor(giftTab);
		giftTab.addListener(new ReloadListener(this));

		// battle button
		ImageButtonStyle battleButtonStyle = new ImageButtonStyle();
		battleButtonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("battledown"));
		battleButtonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("battleup"));
		ImageButton battleButton = new ImageButton(battleButtonStyle);
		battleButton.setPosition(660, 15);
		stage.addActor(battleButton);
		battleButton.addListener(new ExitListener(this));

		// ui widgets
		numberDisplay = new NumberLabel(uiAtlas.findRegion("num"),
				"0123456789/");
		// Gold counter at the top; every populate method and onComplete rewrite it from
		// GameData.getGold().
		numberDisplay.setPosition(565, height - 55);
		stage.addActor(numberDisplay);
		Image plus = new Image(GameAssets.getInstance().getUiAtlas()
				.findRegion("plus"));
		plus.setSize(32, 32);
		// The plus icon sits just right of the counter and 3 units lower (480 - 58 = 422 against
		// 480 - 55 = 425).
		plus.setPosition(668, height - 58);
		plus.addListener(new AddItemListener(this));
		stage.addActor(plus);

		// item table
		ScrollPaneStyle scrollPaneStyle = new ScrollPaneStyle();
		scrollPaneStyle.vScrollKnob = new TextureRegionDrawable(
				uiAtlas.findRegion("knob"));
		scrollPaneStyle.vScroll = new TextureRegionDrawable(
				uiAtlas.findRegion("slider"));
		this.itemTable = new Table();
		ScrollPane pane = new ScrollPane(itemTable, scrollPaneStyle);
		// Scroll bars stay visible, and overscroll is allowed only vertically.
		pane.setFadeScrollBars(false);
		pane.setOverscroll(false, true);
		// The pane spans y 95 to 405, between the battle button row and the tabs at y 412; each
		// 800-wide row fits in its 820 width.
		pane.setSize(820, 310);
		pane.setPosition(0, 95);
		stage.addActor(pane);

		// banner
		achievementBanner = new AchievementBanner(height - 120);
		stage.addActor(achievementBanner);

		GameData gameData = GameData.getInstance();
		// Music starts only when sound is on and the menu track is not already playing, so a track
		// carried over from another screen is not restarted.
		if (gameData.isSoundOn()) {
			Music music = GameAssets.getInstance().getMenuMusic();
			if (!music.isPlaying()) {
				music.setLooping(true);
				music.play();
			}
		}
		// The level 1 and rifle 1 case opens the rifle list with a PromptDialog overlay;
		// otherwise the first visit opens the gifts tab and later visits open the rifle list.
		if (gameData.getLevel() == 1 && gameData.getEquippedRifle() == 1) {
			// The list is built before the PromptDialog is added, so the dialog draws over it.
			populateWeaponList();
			stage.addActor(new PromptDialog(new PurchaseResultCallback(this,
					gameData)));
		} else if (!gameData.hasOpenedShop()) {
			// Checking the gift tab keeps the highlighted tab in step with the gift list built
			// next, and setOpenedShop(true) sends later visits to the last branch.
			giftTab.setChecked(true);
			populateGiftList();
			gameData.setOpenedShop(true);
		} else {
			populateWeaponList();
		}
	}

	/**
	 * Rebuilds the table with one row per RIFLE entry of ShopItems; index i is shared by
	 * weaponTypes, unlockLevels, itemNames, progressTexts, itemCosts and the item atlas region
	 * names.
	 */
	final void populateWeaponList() {
		// ui widgets
		numberDisplay.setValue(String.valueOf(GameData.getInstance().getGold()));
		// clear() drops every row of the previous list, so any populate method can replace
		// whatever another one built.
		itemTable.clear();

		GameData gameData = GameData.getInstance();
		// A fresh group per rebuild holds the owned rifles' equip checkboxes, so only one can be
		// checked at a time; it is local and dropped when the method returns.
		ButtonGroup buttonGroup = new ButtonGroup();
		// Non-rifle entries are skipped, so i stays the ShopItems index rather than the row
		// number, and rows keep ShopItems order.
		for (int i = 0; i < ShopItems.weaponTypes.length; i++) {
			if (ShopItems.weaponTypes[i] != WeaponType.RIFLE) {
				continue;
			}
			itemTable.row();
			Group group = new Group();
			// Each entry is a fixed 800x127 Group in its own table row; its children are placed in
			// the group's local coordinates.
			group.setSize(800f, 127f);
			Image frameImage = new Image(uiAtlas.findRegion("frame"));
			group.addActor(frameImage);

			// A row is locked only while the level is below its unlock level and isAllWeaponsUnlocked is
			// false; when that flag is set, every row shows as unlocked.
			if (gameData.getLevel() < ShopItems.unlockLevels[i]
					&& !gameData.isAllWeaponsUnlocked()) {
				// item name
				Label label = new Label("???", labelStyle);
				label.setPosition(30f, 65f);
				group.addActor(label);
				// description
				Image description = new Image(uiAtlas.findRegion("info3"));
				description.setPosition(385f, 20f);
				group.addActor(description);
				// lock
				Image lockFrameImage = new Image(uiAtlas.findRegion("lockframe"));
				lockFrameImage.setPosition(16f, 7f);
				group.addActor(lockFrameImage);
				Image lockImage = new Image(uiAtlas.findRegion("lock"));
				lockImage.setPosition(668f, 35f);
				group.addActor(lockImage);
				// Locked art is the index followed by "lock", e.g. index 3 uses region "3lock",
				// while the unlocked branch uses "3".
				Image lockedRifle = new Image(itemAtlas.findRegion(i
						+ "lock"));
				lockedRifle.setPosition(161f, 29f);
				group.addActor(lockedRifle);

				int unlockLevel = ShopItems.unlockLevels[i];
				// One-digit levels are moved 5 units right, for example 7 is drawn at x = 735
				// while 12 stays at x = 730.
				int offset = 0;
				if (unlockLevel < 10) {
					offset = 5;
				}
				Label levelLabel = new Label(String.valueOf(unlockLevel),
						labelStyle);
				levelLabel.setPosition(730 + offset, 36f);
				group.addActor(levelLabel);
			} else {
				// weapon
				// item name
				Label label = new Label(ShopItems.itemNames[i], labelStyle);
				label.setPosition(30f, 65f);
				group.addActor(label);

				// description
				Image description = new Image(uiAtlas.findRegion("info1"));
				description.setPosition(385f, 20f);
				group.addActor(description);
				// Four bars at y 89, 68, 45 and 23 show progressTexts[i][0] to [3], so every rifle
				// entry needs at least four strings there.
				ProgressBar bar = new ProgressBar(uiAtlas.findRegion("processb2"),
						7f, true);
				bar.setText(ShopItems.progressTexts[i][0]);
				bar.setPosition(437f, 89f);
				group.addActor(bar);
				bar = new ProgressBar(uiAtlas.findRegion("process1"), 7f, true);
				bar.setText(ShopItems.progressTexts[i][1]);
				bar.setPosition(437f, 68f);
				group.addActor(bar);
				bar = new ProgressBar(uiAtlas.findRegion("processb3"), 7f, true);
				bar.setText(ShopItems.progressTexts[i][2]);
				bar.setPosition(437f, 45f);
				group.addActor(bar);
				bar = new ProgressBar(uiAtlas.findRegion("process2"), 7f, true);
				bar.setText(ShopItems.progressTexts[i][3]);
				bar.setPosition(437f, 23f);
				group.addActor(bar);
				Image imageRifle = new Image(
						itemAtlas.findRegion(String.valueOf(i)));
				imageRifle.setPosition(161f, 29f);
				group.addActor(imageRifle);

				// equip button or buy button
				if (gameData.isOwned(i)) {
					// owned: equip
					CheckBoxStyle buttonStyle = new CheckBoxStyle();
					// isOwned(i) decides between this equip checkbox and a buy button; both sit at
					// (655, 42).
					buttonStyle.checkboxOn = new TextureRegionDrawable(
							uiAtlas.findRegion("equipdown"));
					buttonStyle.checkboxOff = new TextureRegionDrawable(
							uiAtlas.findRegion("equipup"));
					buttonStyle.font = buttonFont;
					CheckBox equipBox = new CheckBox("", buttonStyle);
					equipBox.setPosition(655f, 42f);
					group.addActor(equipBox);
					buttonGroup.add(equipBox);
					equipBox.addListener(new ToggleListener(this, equipBox, i, true));
					// The equipped rifle gets its box checked and the "equiped" badge at (22, 19);
					// other owned rifles show "got" at (30, 30).
					if (gameData.getEquippedRifle() == i) {
						equipBox.setChecked(true);
					}
					if (gameData.getEquippedRifle() == i) {
						Image got = new Image(uiAtlas.findRegion("equiped"));
						got.setPosition(22f, 19f);
						group.addActor(got);
					} else {
						Image got = new Image(uiAtlas.findRegion("got"));
						got.setPosition(30f, 30f);
						group.addActor(got);
					}
				} else {
					// buy
					ImageButtonStyle buttonStyle = new ImageButtonStyle();
					buttonStyle.down = new TextureRegionDrawable(
							uiAtlas.findRegion("buydown"));
					buttonStyle.up = new TextureRegionDrawable(
							uiAtlas.findRegion("buyup"));
					ImageButton buyButton = new ImageButton(buttonStyle);
					buyButton.setPosition(655f, 42f);
					group.addActor(buyButton);
					buyButton.addListener(new UnlockListener(this, this, i, true));
					String iconName;
					// Index 10 shows a diamond price icon and every other rifle gold; either way
					// the number comes from itemCosts[i].
					if (i == 10) {
						iconName = "diamond";
					} else {
						iconName = "gold";
					}
					Image priceIcon = new Image(uiAtlas.findRegion(iconName));
					priceIcon.setPosition(30f, 32f);
					group.addActor(priceIcon);
					NumberLabel costLabel = new NumberLabel(
							uiAtlas.findRegion("num"), "0123456789/");
					costLabel.setValue(String.valueOf(ShopItems.itemCosts[i]));
					costLabel.setPosition(60f, 32f);
					group.addActor(costLabel);
				}
			}
			itemTable.add(group);
		}
		itemTable.layout();
	}

	/**
	 * Rebuilds the table with the four gift rows; each buy button passes its slot index to
	 * PanelOpenListener.
	 */
	final void populateGiftList() {
		// ui widgets
		numberDisplay.setValue(String.valueOf(GameData.getInstance().getGold()));
		itemTable.clear();

		GameData gameData = GameData.getInstance();
		// One style is shared by all four description areas; only font and colour are set.
		TextFieldStyle descriptionStyle = new TextFieldStyle();
		descriptionStyle.font = font;
		descriptionStyle.fontColor = Color.WHITE;
		for (int i = 0; i < itemIconNames.length; i++) {
			itemTable.row();
			Group group = new Group();
			group.setSize(800f, 127f);
			Image frameImage = new Image(uiAtlas.findRegion("frame"));
			group.addActor(frameImage);

			// item name
			Label nameLabel = new Label(itemTitles[i], labelStyle);
			nameLabel.setPosition(30f, 65f);
			group.addActor(nameLabel);

			// description
			TextArea description = new TextArea(itemDescriptions[i], descriptionStyle);
			description.setPosition(400f, 8f);
			description.setSize(200f, 75f);
			// Touches are disabled, so the TextArea cannot be focused or edited and only shows its
			// text.
			description.setTouchable(Touchable.disabled);
			group.addActor(description);

			// item icon
			Image imageGiftBox = new Image(uiAtlas.findRegion(itemIconNames[i]));
			imageGiftBox.setPosition(161f, 29f);
			group.addActor(imageGiftBox);

			// Slot 0 shows "got" when isAllWeaponsUnlocked is set and slot 1 when
			// hasInfiniteBullets is set, and those rows get no price or buy button; slots 2 and 3
			// always get a buy button.
			if ((i == 0 && gameData.isAllWeaponsUnlocked())
					|| (i == 1 && gameData.hasInfiniteBullets())) {
				Image got = new Image(uiAtlas.findRegion("got"));
				got.setPosition(30f, 30f);
				group.addActor(got);
			} else {
				// buy button
				Image gold = new Image(uiAtlas.findRegion("gold"));
				gold.setPosition(30f, 32f);
				group.addActor(gold);
				// Gift prices use a plain Label at y 38, whereas the rifle and shell rows draw
				// theirs with a NumberLabel at y 32.
				Label priceLabel = new Label(String.valueOf(itemPrices[i]),
						labelStyle);
				priceLabel.setPosition(60f, 38f);
				group.addActor(priceLabel);

				ImageButtonStyle buttonStyle = new ImageButtonStyle();
				buttonStyle.down = new TextureRegionDrawable(
						uiAtlas.findRegion("buydown"));
				buttonStyle.up = new TextureRegionDrawable(
						uiAtlas.findRegion("buyup"));
				ImageButton buyButton = new ImageButton(buttonStyle);
				buyButton.setPosition(655f, 42f);
				group.addActor(buyButton);
				// The listener receives only this screen and the slot index, 0 to 3.
				buyButton.addListener(new PanelOpenListener(this, i));
			}
			itemTable.add(group);
		}
		itemTable.layout();
	}

	/**
	 * Same row rules as populateWeaponList applied to SHELL entries, with two bars instead of
	 * four, regions info2 and info4 for the description, and the equipped test made against
	 * getEquippedShell.
	 */
	final void populateShellList() {
		// ui widgets
		numberDisplay.setValue(String.valueOf(GameData.getInstance().getGold()));
		itemTable.clear();

		GameData gameData = GameData.getInstance();
		ButtonGroup buttonGroup = new ButtonGroup();
		for (int i = 0; i < ShopItems.weaponTypes.length; i++) {
			if (ShopItems.weaponTypes[i] != WeaponType.SHELL) {
				continue;
			}
			itemTable.row();
			Group group = new Group();
			group.setSize(800f, 127f);
			Image frameImage = new Image(uiAtlas.findRegion("frame"));
			group.addActor(frameImage);

			// This lock test also checks isAllWeaponsUnlocked, as the rifle list does.
			if (gameData.getLevel() < ShopItems.unlockLevels[i]
					&& !gameData.isAllWeaponsUnlocked()) {
				// item name
				Label label = new Label("???", labelStyle);
				label.setPosition(30f, 65f);
				group.addActor(label);
				// Same naming as the rifle list: the index followed by "lock".
				Image lockedShell = new Image(itemAtlas.findRegion(i
						+ "lock"));
				lockedShell.setPosition(161f, 29f);
				group.addActor(lockedShell);
				// description
				Image description = new Image(uiAtlas.findRegion("info4"));
				description.setPosition(385f, 20f);
				group.addActor(description);
				// lock
				Image lockFrameImage = new Image(uiAtlas.findRegion("lockframe"));
				lockFrameImage.setPosition(16f, 7f);
				group.addActor(lockFrameImage);
				Image lockImage = new Image(uiAtlas.findRegion("lock"));
				lockImage.setPosition(668f, 35f);
				group.addActor(lockImage);

				int unlockLevel = ShopItems.unlockLevels[i];
				int offset = 0;
				// One-digit levels shift 5 units right here too, e.g. 8 is drawn at x = 735.
				if (unlockLevel < 10) {
					offset = 5;
				}
				Label levelLabel = new Label(String.valueOf(unlockLevel),
						labelStyle);
				levelLabel.setPosition(730 + offset, 36f);
				group.addActor(levelLabel);
			} else {
				// item name
				Label label = new Label(ShopItems.itemNames[i], labelStyle);
				label.setPosition(30f, 65f);
				group.addActor(label);
				Image imageShell = new Image(
						itemAtlas.findRegion(String.valueOf(i)));
				imageShell.setPosition(161f, 29f);
				group.addActor(imageShell);

				// description
				Image description = new Image(uiAtlas.findRegion("info2"));
				description.setPosition(385f, 33f);
				group.addActor(description);
				// Two bars at y 73 and 37 read progressTexts[i][0] and [1], so shell entries need
				// at least two strings.
				ProgressBar bar = new ProgressBar(uiAtlas.findRegion("processb2"),
						7f, true);
				bar.setText(ShopItems.progressTexts[i][0]);
				bar.setPosition(437f, 73f);
				group.addActor(bar);
				bar = new ProgressBar(uiAtlas.findRegion("processb3"), 7f, true);
				bar.setText(ShopItems.progressTexts[i][1]);
				bar.setPosition(437f, 37f);
				group.addActor(bar);

				// equip button or buy button
				if (gameData.isOwned(i)) {
					// owned: equip
					CheckBoxStyle buttonStyle = new CheckBoxStyle();
					buttonStyle.checkboxOn = new TextureRegionDrawable(
							uiAtlas.findRegion("equipdown"));
					buttonStyle.checkboxOff = new TextureRegionDrawable(
							uiAtlas.findRegion("equipup"));
					buttonStyle.font = buttonFont;
					CheckBox equipBox = new CheckBox("", buttonStyle);
					equipBox.setPosition(655f, 42f);
					group.addActor(equipBox);
					buttonGroup.add(equipBox);
					equipBox.addListener(new ToggleListener(this, equipBox, i, false));
					// The equipped shell is checked in this method's own group and gets the
					// "equiped" badge; other owned shells show "got".
					if (gameData.getEquippedShell() == i) {
						equipBox.setChecked(true);
					}
					if (gameData.getEquippedShell() == i) {
						Image got = new Image(uiAtlas.findRegion("equiped"));
						got.setPosition(22f, 19f);
						group.addActor(got);
					} else {
						Image got = new Image(uiAtlas.findRegion("got"));
						got.setPosition(30f, 30f);
						group.addActor(got);
					}
				} else {
					// buy
					ImageButtonStyle buttonStyle = new ImageButtonStyle();
					buttonStyle.down = new TextureRegionDrawable(
							uiAtlas.findRegion("buydown"));
					buttonStyle.up = new TextureRegionDrawable(
							uiAtlas.findRegion("buyup"));
					ImageButton buyButton = new ImageButton(buttonStyle);
					buyButton.setPosition(655f, 42f);
					group.addActor(buyButton);
					buyButton.addListener(new UnlockListener(this, this, i, false));
					String iconName;
					// Index 15 is the one shell with a diamond price icon.
					if (i == 15) {
						iconName = "diamond";
					} else {
						iconName = "gold";
					}
					Image priceIcon = new Image(uiAtlas.findRegion(iconName));
					priceIcon.setPosition(30f, 32f);
					group.addActor(priceIcon);
					NumberLabel costLabel = new NumberLabel(
							uiAtlas.findRegion("num"), "0123456789/");
					costLabel.setValue(String.valueOf(ShopItems.itemCosts[i]));
					costLabel.setPosition(60f, 32f);
					group.addActor(costLabel);
				}
			}
			itemTable.add(group);
		}
		itemTable.layout();
	}

	// raises the progress of achievements 18 to 20 by one; the banner shows each
	// achievement whose update returns true
	final void advanceUnlockAchievements() {
		GameData gameData = GameData.getInstance();
		// Fixed range: achievements 18, 19 and 20 are each read and written back one higher, e.g.
		// 4 becomes 5.
		for (int i = 18; i <= 20; i++) {
			if (gameData.setProgress(i, gameData.getProgress(i) + 1)) {
				achievementBanner.showAchievement(i);
			}
		}
	}

	/**
	 * Adds a StoreDialog, then the centred "needgold" image above it; the image removes itself
	 * after its actions, but this method never removes the StoreDialog.
	 */
	public final void showNeedGoldMessage() {
		stage.addActor(new StoreDialog(this));
		Image message = new Image(uiAtlas.findRegion("needgold"));
		// Centring example: a 300-wide image gets x = (840 - 300) / 2 = 270.
		message.setPosition((width - message.getWidth()) / 2f,
				(height - message.getHeight()) / 2f);
		message.addAction(new SequenceAction(Actions.delay(1f), Actions
				.fadeOut(0.5f), Actions.removeActor()));
		stage.addActor(message);
	}

	/**
	 * The dialog group covers the whole 840x480 area, and its full-size black backdrop takes the
	 * touches, so the list below can't be used while the dialog is open.
	 */
	public final void showConfirmDialog(ResultCallback resultCallback) {
		Group dialog = new Group();
		dialog.setSize(width, height);
		// add backdrop
		Image backdrop = new Image(overlayAtlas.findRegion("black"));
		backdrop.setSize(width, height);
		dialog.addActor(backdrop);

		// add background
		Image frame = new Image(uiAtlas.findRegion("frameb"));
		// The frame is centred and both buttons are placed from its origin: OK at 20 and cancel at
		// 175 to the right, each 15 above the frame's bottom.
		float xOrigin = (width - frame.getWidth()) / 2f;
		float yOrigin = (height - frame.getHeight()) / 2f;
		frame.setPosition(xOrigin, yOrigin);
		dialog.addActor(frame);

		// okay button
		ButtonStyle buttonStyle = new ButtonStyle();
		buttonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("buydown"));
		buttonStyle.up = new TextureRegionDrawable(uiAtlas.findRegion("buyup"));
		Button okButton = new Button(buttonStyle);
		okButton.setPosition(20f + xOrigin, yOrigin + 15);
		okButton.addListener(new DismissListener(this, dialog, resultCallback));
		dialog.addActor(okButton);

		// cancel button
		buttonStyle = new ButtonStyle();
		buttonStyle.down = new TextureRegionDrawable(
				uiAtlas.findRegion("backdown2"));
		buttonStyle.up = new TextureRegionDrawable(
				uiAtlas.findRegion("backup2"));
		Button cancelButton = new Button(buttonStyle);
		cancelButton.setPosition(175f + xOrigin, yOrigin + 15);
		// Both buttons receive the same dialog and resultCallback; cancel removes the dialog and
		// reports false.
		cancelButton.addListener(new DialogCancelListener(this, dialog, resultCallback));
		dialog.addActor(cancelButton);

		// Added last, so it draws over everything already on the stage.
		stage.addActor(dialog);
	}

	@Override
	public final void onComplete(Object obj) {
		numberDisplay.setValue(String.valueOf(GameData.getInstance().getGold()));
	}

	/**
	 * Same centred pop-up as the need-gold message: 1 s delay, 0.5 s fade, then the image removes
	 * itself.
	 */
	public final void showBuySuccess() {
		Image message = new Image(uiAtlas.findRegion("buysuccess"));
		message.setPosition((width - message.getWidth()) / 2f,
				(height - message.getHeight()) / 2f);
		message.addAction(new SequenceAction(Actions.delay(1f), Actions
				.fadeOut(0.5f), Actions.removeActor()));
		stage.addActor(message);
	}

	@Override
	public final void render(float delta) {
		// Clears to dark blue before drawing.
		Gdx.gl.glClearColor(0f, 0f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		// Advancing the stage runs the actions, such as the delays and fades on the messages,
		// before it draws.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void show() {
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void pause() {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final void dispose() {
		// Only the stage and buttonFont are released here; the atlases, sounds, music and font
		// from GameAssets are not freed by this screen.
		stage.dispose();
		buttonFont.dispose();
	}
}
