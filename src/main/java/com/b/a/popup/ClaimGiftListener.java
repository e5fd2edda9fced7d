/*
 * Claims the daily gift when the get button is clicked. It stores panel.giftDay and the current
 * time in GameData, grants that day's reward, and lays a result overlay over the panel. The
 * overlay has a centred back image, an icon or labels naming the reward, and a done button. That
 * button's ClaimDoneListener later removes both the overlay and the panel. Days 1 to 3, 5 and 6
 * grant gold, day 4 grants shells, and day 7 or later grants a fixed bundle.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class ClaimGiftListener extends ClickListener
{
	final DailyGiftPanel panel;
	
	@Override
	public void clicked(InputEvent event, float touchX, float touchY)
	{
		// With giftDay 0 (the panel opened less than 24 hours after the last gift), no reward
		// branch below matches, but the day and the time are still stored.
		int itemId = panel.giftDay;
		GameData.getInstance().setGiftDay(itemId);
		GameData.getInstance().setLastGiftTime(System.currentTimeMillis());
		
		Label.LabelStyle fontStyle = new Label.LabelStyle(panel.font, Color.WHITE);
		WidgetGroup group = new WidgetGroup();
		// The overlay covers the same 840x480 area as the panel, so the centring below is against
		// the full view.
		group.setSize(840, 480);
		
		Image backImage = new Image(panel.commonAtlas.findRegion("back"));
		// Centres the back image; for a 400x300 image, x = (840-400)/2 = 220 and y = (480-300)/2 =
		// 90. Every other overlay part is offset from this corner.
		float x = (840 - backImage.getWidth()) / 2;
		float y = (480 - backImage.getHeight()) / 2;
		backImage.setPosition(x, y);
		group.addActor(backImage);
		
		Image goldText = new Image(panel.giftAtlas.findRegion("font"));
		goldText.setPosition(x + 54, y + 228);
		group.addActor(goldText);
		
		// Reward per gift day; -1 marks the days handled by the combined reward below.
		int[] values = {0, 500, 1000, 1500, 30, 2000, 2500, -1, -1}; 
		// Gold days index values directly; day 3, for example, shows GOLD X1500 and adds 1500
		// gold. Index 0 and the -1 entries are never read, because those days take another branch
		// or none.
		if(itemId == 1 || itemId == 2 || itemId == 3 || itemId == 5 || itemId == 6)
		{
			Image coin = new Image(panel.giftAtlas.findRegion("icon1"));
			coin.setPosition(x + 77, y + 125);
			group.addActor(coin);
			
			Label goldLabel = new Label("GOLD X" + values[itemId], fontStyle);
			// Shifting left by half the label's width centres the text on x + 127, whatever its
			// length.
			goldLabel.setPosition(x + 127 - goldLabel.getWidth() / 2, y + 88);
			group.addActor(goldLabel);
			
			GameData.getInstance().setGold( GameData.getInstance().getGold() + values[itemId]);
		}
		else if(itemId == 4)
		{
			// values[4] is 30, so day 4 shows SHELLS X30 and adds 30 shells.
			Image figure = new Image(panel.giftAtlas.findRegion("icon2"));
			figure.setPosition(x + 77, y + 125);
			group.addActor(figure);
			
			Label shellLabel = new Label("SHELLS X" + values[itemId], fontStyle);
			shellLabel.setPosition(x + 127 - shellLabel.getWidth() / 2, y + 88);
			group.addActor(shellLabel);
			
			GameData.getInstance().setShells(GameData.getInstance().getShells() + values[itemId]);
		}
		else if(itemId >= 7)
		{
			// Day 7 and every later day grant the same bundle: 10 shells, 1000 gold and one more
			// support. It is shown as three labels stacked 50 px apart, with no icon.
			Label fireLabel = new Label("FIRE SUPPORT", fontStyle);
			fireLabel.setPosition(x + 127 - fireLabel.getWidth() / 2, y + 180);
			group.addActor(fireLabel);
			
			
			Label shellLabel = new Label("SHELLS X10", fontStyle);
			shellLabel.setPosition(x + 127 - shellLabel.getWidth() / 2, y + 130);
			group.addActor(shellLabel);
			
			Label goldLabel = new Label("GOLD X1000", fontStyle);
			goldLabel.setPosition(x + 127 - goldLabel.getWidth() / 2, y + 80);
			group.addActor(goldLabel);
			
			GameData.getInstance().setShells(GameData.getInstance().getShells() + 10);
			GameData.getInstance().setGold(GameData.getInstance().getGold() + 1000);
			
			GameData.getInstance().setSupportCount(GameData.getInstance().getSupportCount() + 1);
		}
		
		ButtonStyle doneStyle = new ButtonStyle();
		doneStyle.down = new TextureRegionDrawable(panel.commonAtlas.findRegion("down"));
		doneStyle.up = new TextureRegionDrawable(panel.commonAtlas.findRegion("up"));
		Button doneButton = new Button(doneStyle);
		doneButton.setPosition(x + 53, y + 26);
		// The done listener receives this overlay group so it can remove it together with the
		// panel.
		doneButton.addListener(new ClaimDoneListener(panel, group));
		group.addActor(doneButton);
		
		// Because it is added last, the overlay is drawn above every actor already on the panel,
		// including its get and close buttons.
		panel.addActor(group);
	}

	ClaimGiftListener(DailyGiftPanel panel)
	{
		this.panel = panel;
	}
}
