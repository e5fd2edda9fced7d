/*
 * Level-complete popup over a GameScreen. The constructor places a back panel, continue and next
 * buttons, three number labels, and rate, share and more buttons, all relative to one origin.
 * show(totalKills) pauses play and disables input, then records unlocked progress and a
 * one-to-three star rating from GameData's accuracy. It adds 200 gold per star, then animates the
 * kill count and the accuracy count on background threads. When the accuracy count ends,
 * RollCallback shows the rating image and a bonus built from multiplier.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.app.Director;
import com.game.core.util.Assets;
import com.game.core.util.GameAssets;
import com.game.core.util.NumberLabel;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.play.GameScreen;

public final class RewardPanel2 extends WidgetGroup
{
	private GameScreen screen;
	private Texture texture;
	private TextureRegion reloadRegion;
	private TextureAtlas atlas;
	private Button nextButton;
	private NumberLabel accuracyLabel;
	private NumberLabel killsLabel;
	/**
	 * Package-visible so RollCallback can set its text and show it.
	 */
	NumberLabel bonusLabel;

	/**
	 * Star count from 1 to 3, set by show(); RollCallback shows multiplier × 200, the same gold
	 * show() adds.
	 */
	int multiplier;
	/**
	 * Bottom-left of the back panel within the 840x480 group; the next button, for example, lands
	 * at (190 + 260, 98 + 15) = (450, 113).
	 */
	private int originX = 190;
	private int originY = 98;
	/**
	 * Created by show() and revealed by RollCallback.
	 */
	Image resultImage;
	
	public RewardPanel2(final GameScreen screen)
	{
		this.screen = screen;
		
		this.texture = Assets.getInstance().getTexture();
		this.reloadRegion = Assets.getInstance().getAtlas().findRegion("reloadnum");
		this.atlas = GameAssets.getInstance().getUiAtlas();
		
		this.setSize(840, 480);
		
		// Region coordinates are texture pixels from the top-left; this cut starts at x 13 and is
		// 460x285.
		Image panelBack = new Image(new TextureRegion(texture, 13, 0, 460, 285));
		panelBack.setPosition(originX, originY);
		addActor(panelBack);

		ButtonStyle continueStyle = new ButtonStyle();
		// Each button's down and up images are 153x50 cuts, with the up cut 58 px lower in the
		// texture than the down cut.
		continueStyle.down = regionDrawable(texture, 0, 286, 153, 50);
		continueStyle.up = regionDrawable(texture, 0, 344, 153, 50);

		Button continueButton = new Button(continueStyle);
		continueButton.setPosition(originX + 50, originY + 15);
		continueButton.addListener(new ContinueListener(this, screen));
		addActor(continueButton);
		
		ButtonStyle nextStyle = new ButtonStyle();
		nextStyle.down = regionDrawable(texture, 158, 286, 153, 50);
		nextStyle.up = regionDrawable(texture, 158, 344, 153, 50);

		nextButton = new Button(nextStyle);
		nextButton.setPosition(originX + 260, originY + 15);
		nextButton.addListener(new NextLevelListener(this, screen));
		addActor(nextButton);

		// Each label gets its own TextureRegion over reloadnum and accepts only the digits 0 to 9
		// and %.
		killsLabel = new NumberLabel(new TextureRegion(reloadRegion), "0123456789%");
		killsLabel.setPosition(originX + 200, originY + 166);
		addActor(killsLabel);

		accuracyLabel = new NumberLabel(new TextureRegion(reloadRegion), "0123456789%");
		accuracyLabel.setPosition(originX + 200, originY + 110);
		addActor(accuracyLabel);

		bonusLabel = new NumberLabel(new TextureRegion(reloadRegion), "0123456789%");
		// Preset to 100 and hidden until RollCallback writes the real bonus and shows it.
		bonusLabel.setText(String.valueOf(100));
		bonusLabel.setPosition(originX + 372, originY + 84);
		addActor(bonusLabel);
		bonusLabel.setVisible(false);

		ImageButtonStyle rateStyle = new ImageButtonStyle();
		rateStyle.down = new TextureRegionDrawable(atlas.findRegion("ratedown"));
		rateStyle.up = new TextureRegionDrawable(atlas.findRegion("rateup"));

		ImageButton rateButton = new ImageButton(rateStyle);
		// The three small buttons sit 45 px below the origin, outside the back image.
		rateButton.setPosition(originX + 48, originY - 45);
		rateButton.addListener(new MoreGamesListener(this));
		addActor(rateButton);

		ImageButtonStyle shareStyle = new ImageButtonStyle();
		shareStyle.down = new TextureRegionDrawable(atlas.findRegion("sharedown"));
		shareStyle.up = new TextureRegionDrawable(atlas.findRegion("shareup"));

		ImageButton shareButton = new ImageButton(shareStyle);
		shareButton.setPosition(originX + 184, originY - 45);
		shareButton.addListener(new ShareListener(this));
		addActor(shareButton);

		ImageButtonStyle moreStyle = new ImageButtonStyle();
		moreStyle.down = new TextureRegionDrawable(atlas.findRegion("moredown"));
		moreStyle.up = new TextureRegionDrawable(atlas.findRegion("moreup"));

		ImageButton moreButton = new ImageButton(moreStyle);
		moreButton.setPosition(originX + 319, originY - 45);
		moreButton.addListener(new NoOpListener(this));
		addActor(moreButton);
	}

	/**
	 * Each call builds a new region and sprite over the given texture, so no two drawables share a
	 * sprite.
	 */
	private static SpriteDrawable regionDrawable(Texture texture, int srcX, int srcY, int srcW, int srcH)
	{
		return new SpriteDrawable(new Sprite(new TextureRegion(texture, srcX, srcY, srcW, srcH)));
	}
	
	/**
	 * Only hides the panel; it stays in its parent and keeps its actors.
	 */
	public final void hide()
	{
		setVisible(false);
	}

	public final void show(int totalKills)
	{
		this.screen.setWorldPaused(true);
		this.screen.setInputEnabled(false);

		this.setVisible(true);
	
		// With sound off, the music is left playing and no sound is played.
		if (GameData.getInstance().isSoundOn())
		{
			Assets.getInstance().getMusic().stop();
			Assets.getInstance().getSound().play();
		}

		int unlocked = GameData.getInstance().getUnlockedStage();
		int current = GameData.getInstance().getLevel();
		// Unlocking only moves forward: with 10 unlocked, finishing level 4 leaves 10, and
		// finishing level 10 sets 11.
		if(current + 1 > unlocked)
			GameData.getInstance().setUnlockedStage(current + 1);
		
		// After level 32 the next button is hidden, so only continue leads away.
		if(current == 32)
			nextButton.setVisible(false);
		
		SpriteDrawable image = null;
		String starString = "";
		float accuracy = GameData.getInstance().getAccuracy();
		// Accuracy of 40 or less gives one star, 80 or more gives three, and anything in between
		// (65, say) gives two. The star string is always three characters, padded with spaces.
		if(accuracy <= 40)
		{
			image = regionDrawable(texture, 480, 87, 110, 88);
			starString = "*  ";
			multiplier = 1;
		}
		else if(accuracy >= 80)
		{
			image = regionDrawable(texture, 480, 177, 110, 88);
			starString = "***";
			multiplier = 3;
		}
		else
		{
			image = regionDrawable(texture, 480, 0, 110, 84);
			starString = "** ";
			multiplier = 2;
		}
		GameData.getInstance().setStars(current, starString);
		// Three stars, for example, add 600 gold.
		GameData.getInstance().setGold(GameData.getInstance().getGold() + 200 * multiplier);
		
		Director.instance.applySettings();
		
		// Each show call adds a new result image; it stays hidden until RollCallback runs.
		resultImage = new Image(image);
		resultImage.setPosition(originX + 330, originY + 110);
		resultImage.setVisible(false);
		addActor(resultImage);
		
		// The kill counter runs first; when it finishes it starts the accuracy counter.
		final CounterRunnable accuracyCounter = new CounterRunnable(this, this.accuracyLabel, (int)GameData.getInstance().getAccuracy(), new RollCallback(this));
		// The accuracy target is truncated to an int, so 72.9 counts up to 72.
		CounterRunnable killsCounter = new CounterRunnable(this, this.killsLabel, totalKills,
			new StartCounterCallback(this, accuracyCounter));
		
		// Only the kill counter is started here, so the counts run one after another; with 120
		// kills, about 60 steps of 20 ms pass before the accuracy count begins.
		new Thread(killsCounter).start();
	}

	/**
	 * Adds nothing to the inherited clear.
	 */
	@Override
	public final void clear()
	{
		super.clear();
	}

}
