/*
 * Builds the daily gift popup: a dimmed 840x480 layer, a centred background, a close button, a get
 * button and an eight-slot grid of gift days. The constructor picks giftDay from the hours since
 * the last gift and loads its own background texture, gift atlas and font. It borrows the shared
 * UI atlas from GameAssets. The close and claim listeners read these package fields, and the one
 * that ends the popup removes it and disposes the three loaded resources.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.core.util.GameAssets;

public final class DailyGiftPanel extends WidgetGroup
{
	/**
	 * Day to claim: 1 after 48 hours or more, the stored day plus one from 24 to 47 hours,
	 * otherwise left at 0.
	 */
	int giftDay;
	Texture background;
	TextureAtlas giftAtlas;
	BitmapFont font;
	TextureAtlas commonAtlas;
	
	public DailyGiftPanel(int hoursSinceGift)
	{
		// Below 24 hours neither branch runs, giftDay stays 0, and no grid slot matches it, so
		// every slot is drawn without a highlight.
		if(hoursSinceGift >= 48)
			this.giftDay = 1;
		else if(hoursSinceGift >= 24 && hoursSinceGift < 48)
			this.giftDay = GameData.getInstance().getGiftDay() + 1;
		
		this.setSize(840, 480);
		
		// These three are owned by the panel and are disposed by whichever listener closes it; the
		// UI atlas fetched below is shared and is never disposed here.
		background = new Texture(Gdx.files.internal("ui/dayback.png"));
		giftAtlas = new TextureAtlas(Gdx.files.internal("ui/daygift.pack"));
		font = new BitmapFont(Gdx.files.internal("ui/daygiftfont.fnt"));
		
		commonAtlas = GameAssets.getInstance().getUiAtlas();
		Image blackImage = new Image(commonAtlas.findRegion("black"));
		// The black region is stretched over the whole 840x480 view behind the popup.
		blackImage.setSize(840, 480);
		addActor(blackImage);
		
		Image daygiftImage = new Image(background);
		// The background is centred the same way as the claim overlay, and the buttons and grid
		// are placed relative to this corner.
		float x = (840 - daygiftImage.getWidth()) / 2;
		float y = (480 - daygiftImage.getHeight()) / 2;
		daygiftImage.setPosition(x, y);
		addActor(daygiftImage);
		
		ButtonStyle closeStyle = new ButtonStyle();
		closeStyle.down = new TextureRegionDrawable(commonAtlas.findRegion("closedown"));
		closeStyle.up = new TextureRegionDrawable(commonAtlas.findRegion("closeup"));
		Button closeButton = new Button(closeStyle);
		closeButton.setPosition(x + 486, y + 322);
		closeButton.addListener(new CloseGiftListener(this));
		addActor(closeButton);
		
		ButtonStyle getStyle = new ButtonStyle();
		getStyle.down = new TextureRegionDrawable(giftAtlas.findRegion("getdown"));
		getStyle.up = new TextureRegionDrawable(giftAtlas.findRegion("getup"));
		Button getButton = new Button(getStyle);
		getButton.setPosition(x + 198, y + 12);
		getButton.addListener(new ClaimGiftListener(this));
		addActor(getButton);
        
		for(int row = 0; row < 2; ++row)
		{
			for(int col = 0; col < 4; ++col)
			{
				// Slots are numbered row by row: row 0 holds days 1 to 4 and row 1 holds days 5 to
				// 8. Row 1, column 2, for example, is day 7.
				int itemId = 1 + row*4 + col;
				// Today's gift is highlighted; from day 8 on the last slot stays highlighted.
				if(itemId == this.giftDay || (this.giftDay >= 8 && itemId == 8))
				{
					// A highlighted slot uses the region named by its day plus "y" and gets a
					// frame. With giftDay 10, for example, only slot 8 is highlighted, using
					// region "8y".
					Image giftItem = new Image(giftAtlas.findRegion(String.valueOf(itemId) + "y"));
					// Items step 126 px across while frames step 128 px; rows step 130 px downward
					// from y + 274.
					giftItem.setPosition(x + 30 + col*126, y + 274 - row*130);
					addActor(giftItem);
					
					Image frame = new Image(giftAtlas.findRegion("frame"));
					frame.setPosition(x + 15 + col*128, y + 182 - row*130);
					addActor(frame);
				}
				else
				{
					// Slots without a highlight use the region named by the day plus "b" and get
					// no frame.
					Image giftItem = new Image(giftAtlas.findRegion(String.valueOf(itemId) + "b"));
					giftItem.setPosition(x + 30 + col*126, y + 274 - row*130);
					addActor(giftItem);
				}
			}
		}
	}
}
