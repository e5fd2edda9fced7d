/*
 * Store popup built as a plain Group, all drawn from the shared UI atlas. It has a black 840x480
 * backdrop, a back image, four buy buttons stacked 50 px apart, and a close button. Every buy
 * button gets its own listener holding the same caller callback. The first two pass payment codes
 * 1 and 2 to MainActivity; the third and fourth use OpenModeThreeListener and
 * OpenModeFourListener. The close button uses DismissDialogListener.
 */
package com.b.a.popup;

import com.game.core.util.Callback;
import com.game.core.util.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class StoreDialog extends Group
{
	private TextureAtlas atlas;

	/**
	 * The callback is passed unchanged to all four buy listeners.
	 */
	public StoreDialog(Callback callback)
	{
		this.atlas = GameAssets.getInstance().getUiAtlas();
		
		this.setSize(840, 480);
		
		Image blackImage = new Image(atlas.findRegion("black"));
		blackImage.setSize(840, 480);
		addActor(blackImage);
		
		Image backImage = new Image(atlas.findRegion("back"));
		// Positions are in unscaled group coordinates; after the scale and shift below, the back
		// image's corner shows at (290 × 1.4 - 168, 92 × 1.4 - 96) = (238, 32.8).
		backImage.setPosition(290, 92);
		addActor(backImage);
		
		ButtonStyle buyStyle = new ButtonStyle();
		buyStyle.down = new TextureRegionDrawable(atlas.findRegion("buydown1"));
		buyStyle.up = new TextureRegionDrawable(atlas.findRegion("buyup1"));
		Button buyButton = new Button(buyStyle);
		// The buy buttons run from y 277 down to 127 in steps of 50, all at x 320.
		buyButton.setPosition(320, 277);
		buyButton.addListener(new BuyOneListener(this, callback));
		addActor(buyButton);
		
		ButtonStyle buyStyle2 = new ButtonStyle();
		buyStyle2.down = new TextureRegionDrawable(atlas.findRegion("buydown2"));
		buyStyle2.up = new TextureRegionDrawable(atlas.findRegion("buyup2"));
		Button buyButton2 = new Button(buyStyle2);
		buyButton2.setPosition(320, 227);
		buyButton2.addListener(new BuyTwoListener(this, callback));
		addActor(buyButton2);
		
		ButtonStyle buyStyle3 = new ButtonStyle();
		buyStyle3.down = new TextureRegionDrawable(atlas.findRegion("buydown3"));
		buyStyle3.up = new TextureRegionDrawable(atlas.findRegion("buyup3"));
		Button buyButton3 = new Button(buyStyle3);
		buyButton3.setPosition(320, 177);
		buyButton3.addListener(new OpenModeThreeListener(this, callback));
		addActor(buyButton3);
		
		ButtonStyle buyStyle4 = new ButtonStyle();
		buyStyle4.down = new TextureRegionDrawable(atlas.findRegion("buydown4"));
		buyStyle4.up = new TextureRegionDrawable(atlas.findRegion("buyup4"));
		Button buyButton4 = new Button(buyStyle4);
		buyButton4.setPosition(320, 127);
		buyButton4.addListener(new OpenModeFourListener(this, callback));
		addActor(buyButton4);
		
		ButtonStyle closeStyle = new ButtonStyle();
		closeStyle.down = new TextureRegionDrawable(atlas.findRegion("closedown"));
		closeStyle.up = new TextureRegionDrawable(atlas.findRegion("closeup"));
		Button closeButton = new Button(closeStyle);
		closeButton.setPosition(485, 322);
		closeButton.addListener(new DismissDialogListener(this));
		addActor(closeButton);
		
		// Scaling by 1.4 about the group's origin makes it 1176x672, and moving it to (-168, -96)
		// centres it on an 840x480 view, since (1176-840)/2 = 168 and (672-480)/2 = 96.
		this.setScale(1.4f, 1.4f);
        this.setPosition(-168, -96);
	}
}
