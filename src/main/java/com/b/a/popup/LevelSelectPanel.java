/*
 * Builds a two-page popup of stage tiles inside one WidgetGroup root, which the owning screen adds
 * to its stage and shows or hides. showAt rebuilds the root only when the requested page differs
 * from the one recorded in state, so asking again for the page already shown costs nothing. Each
 * page has a background image, a close button and a scrolling table of 150x124 tiles. Tiles for
 * stages above GameData's unlocked stage get a lock overlay and no click listener, and every tile
 * shows its star count. invalidateState makes the next showAt rebuild whichever page is asked for,
 * so tiles pick up fresh unlock and star data.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.util.GameAssets;
import com.game.core.util.NumberLabel;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class LevelSelectPanel
{
	/**
	 * 0 before any page is built, 1 or 2 for the page currently held in root, and 3 after
	 * invalidateState; only 1 and 2 make showAt skip rebuilding.
	 */
	int state;
	MenuScreen screen;
	private TextureAtlas atlas;
	GameData profile;
	private WidgetGroup root;

	public LevelSelectPanel(MenuScreen screen, TextureAtlas atlas)
	{
		this.screen = screen;
		this.atlas = atlas;
		profile = GameData.getInstance();
		root = new WidgetGroup();
	}

	/**
	 * Builds the second page, covering stages 17 to 32, with the same layout as the first but with
	 * the backb background and the knob2, scroll2, lock2 and star2 regions; x and y give the
	 * centre of the panel.
	 */
	private void buildSecondPage(int x, int y)
	{
		AssetManager asset = GameAssets.getInstance().getAssetManager();
		TextureAtlas uiAtlas = GameAssets.getInstance().getUiAtlas();

		root.clear();
		Image back = new Image(
				asset.get("ui/mod/backb.png", Texture.class));
		back.setPosition(0, 0);
		root.setSize(back.getWidth(), back.getHeight());
		// Centres root on (x, y): if the background were 640 wide, x = 420 would put root's left
		// edge at 100.
		root.setPosition(-(back.getWidth()) / 2 + x, -(back.getHeight()) / 2
				+ y);
		root.addActor(back);

		ImageButton closeButton = new ImageButton(new TextureRegionDrawable(
				uiAtlas.findRegion("closeup")), new TextureRegionDrawable(
				uiAtlas.findRegion("closedown")));
		closeButton.setPosition(606, 305);
		closeButton.addListener(new ScreenCloseListener(this));
		root.addActor(closeButton);

		ScrollPaneStyle style = new ScrollPaneStyle();
		style.vScrollKnob = new TextureRegionDrawable(
				this.atlas.findRegion("knob2"));
		style.vScroll = new TextureRegionDrawable(
				this.atlas.findRegion("scroll2"));
		Table table = new Table();
		Group group = null;
		float x1 = 0;
		float y1 = 0;
		for (int i = 0; i < 5; i++)
		{
			table.row();
			for (int j = 0; j < 4; j++)
			{
				// Indices run 17 to 36. Rows 0 to 3 hold stages 17 to 32. In row 4 the first index
				// is 33, so the inner loop breaks at once and only an empty row is added.
				int index = i * 4 + 17 + j;
				if (index > 32)
					break;
				group = new Group();
				group.setSize(150, 124);
				Image background = new Image(
						this.atlas.findRegion("stage" + index));
				// Centres the tile image horizontally in the 150x124 cell and aligns its top with
				// the top of the cell.
				x1 = (group.getWidth() - background.getWidth()) / 2;
				y1 = group.getHeight() - background.getHeight();
				background.setPosition(x1, y1);
				group.addActor(background);
				// Locked tiles get only the overlay, so clicking them does nothing; unlocked tiles
				// get an ItemClickListener that carries their stage index.
				if (index > GameData.getInstance().getUnlockedStage())
				{
					Image image = new Image(this.atlas.findRegion("lock2"));
					image.setPosition(x1 + 1, y1 + 1);
					group.addActor(image);
				}
				else
					background.addListener(new ItemClickListener(this, index));
				NumberLabel star = new NumberLabel(
						this.atlas.findRegion("star2"), "* ");
				star.setPosition(34, 10);
				star.setValue(profile.getStageStars(index));
				group.addActor(star);
				table.add(group);
			}
		}
		table.layout();
		ScrollPane scroller = new ScrollPane(table, style);
		scroller.setFadeScrollBars(false);
		// Horizontal overscroll is off and vertical overscroll is on; with fading off, the scroll
		// bar stays visible.
		scroller.setOverscroll(false, true);
		scroller.setSize(630, 250);
		scroller.setPosition(25, 40);
		root.addActor(scroller);
	}

	// Forces the next showAt call to rebuild the panel
	void invalidateState()
	{
		state = 3;
	}

	/**
	 * Shows a centred confirmation image on the screen's stage for 1 s, fades it over 0.5 s and
	 * then removes it; 840 and 480 match the menu screen's viewport size.
	 */
	void showBuySuccess()
	{
		Image image = new Image(GameAssets.getInstance().getUiAtlas().findRegion("buysuccess"));
		image.setPosition((840 - image.getWidth()) / 2, (480 - image.getHeight()) / 2);
		image.addAction(new SequenceAction(Actions.delay(1), Actions.fadeOut(0.5f), Actions.removeActor()));
		screen.getStage().addActor(image);
	}

	public final WidgetGroup getRoot()
	{
		return root;
	}

	public final void setVisible(boolean v)
	{
		root.setVisible(v);
	}

	/**
	 * firstPage true shows the first page, false the second. A page that is already built is left as
	 * it is, which keeps scroll position and avoids rebuilding.
	 */
	public final void showAt(boolean firstPage, int x, int y)
	{
		// The first page is rebuilt unless state is already 1, for example after invalidateState
		// (state 3) or while the second page is showing.
		if ((firstPage) && (state != 1))
		{
			AssetManager asset = GameAssets.getInstance().getAssetManager();
			TextureAtlas uiAtlas = GameAssets.getInstance().getUiAtlas();

			root.clear();
			Image back = new Image(
					asset.get("ui/mod/backa.png", Texture.class));
			back.setPosition(0, 0);
			root.setSize(back.getWidth(), back.getHeight());
			root.setPosition(-(back.getWidth()) / 2 + x, -(back.getHeight())
					/ 2 + y);
			root.addActor(back);

			ImageButton closeButton = new ImageButton(
					new TextureRegionDrawable(uiAtlas.findRegion("closeup")),
					new TextureRegionDrawable(uiAtlas.findRegion("closedown")));
			closeButton.setPosition(598, 285);
			closeButton.addListener(new ScreenCloseListener(this));
			root.addActor(closeButton);

			ScrollPaneStyle style = new ScrollPaneStyle();
			style.vScrollKnob = new TextureRegionDrawable(
					this.atlas.findRegion("knob"));
			style.vScroll = new TextureRegionDrawable(
					this.atlas.findRegion("scroll"));
			Table table = new Table();
			Group group = null;
			float x1 = 0;
			float y1 = 0;
			for (int i = 0; i < 5; i++)
			{
				table.row();
				for (int j = 0; j < 4; j++)
				{
					// Without the hidden flag, indices run 0 to 16, giving 17 tiles, and the last
					// row holds only stage 16. With the flag, every index shifts up by one, giving
					// stages 1 to 16 and an empty last row, because 17 breaks at once.
					int index = i * 4 + j;
					// stage 0 is left out of the list when this flag is set
					if (GameData.getInstance().isFirstStageHidden())
						index++;
					if (index > 16)
						break;
					group = new Group();
					group.setSize(150, 124);
					Image background = new Image(
							this.atlas.findRegion("stage" + index));
					x1 = (group.getWidth() - background.getWidth()) / 2;
					y1 = group.getHeight() - background.getHeight();
					background.setPosition(x1, y1);
					group.addActor(background);
					if (index > GameData.getInstance().getUnlockedStage())
					{
						Image image = new Image(this.atlas.findRegion("lock"));
						image.setPosition(x1 + 11, y1 + 10);
						group.addActor(image);
					}
					else
						background
								.addListener(new ItemClickListener(this, index));
					NumberLabel star = new NumberLabel(
							this.atlas.findRegion("star"), "* ");
					star.setPosition(30, 0);
					star.setValue(profile.getStageStars(index));
					group.addActor(star);
					table.add(group);
				}
			}
			table.layout();
			ScrollPane scroller = new ScrollPane(table, style);
			scroller.setFadeScrollBars(false);
			scroller.setOverscroll(false, true);
			scroller.setSize(630, 250);
			scroller.setPosition(10, 20);
			root.addActor(scroller);
			// Coordinates are applied only when a page is built, so a later showAt for the same
			// page with other x and y leaves it where it is.
			state = 1;
		}
		else if ((!firstPage) && (state != 2))
		{
			// Root holds one page at a time, so each switch between pages rebuilds the target page
			// from scratch.
			buildSecondPage(x, y);
			state = 2;
		}
	}
}
