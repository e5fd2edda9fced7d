/*
 * Click handler for one item of a LevelSelectPanel, holding that item's id. Item 0 always stores
 * level 0 and opens MenuScreen2. Any other item needs GameData activation; without it, an
 * ActivationDialog is shown instead of a screen change.
 */
package com.b.a.popup;

import com.game.app.Director;
import com.game.app.GameData;
import com.game.app.popup.purchase.ActivationDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.play.enemy.AudioSettings;

final class ItemClickListener extends ClickListener
{
	final LevelSelectPanel screen;
	private int itemId;
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// AudioSettings is initialised once, on the first click that finds it uninitialised.
		if(!AudioSettings.initialized)
			AudioSettings.init();
		
		if(itemId == 0)
		{
			this.screen.profile.setLevel(itemId);
			Director.instance.showScreen(new MenuScreen2());
			screen.screen.dispose();
			return;
		}
		
		if(!GameData.getInstance().isActivated())
		{
			// The level is not stored on this path; the dialog's result goes to
			// ConfirmChoiceListener, which refreshes the panel.
			screen.screen.getStage().addActor(new ActivationDialog(new ConfirmChoiceListener(this)));
			return;
		}
		
		this.screen.profile.setLevel(itemId);
		Director.instance.showScreen(new ShopScreen());
		// On both switching paths, the old screen is disposed only after the new one is shown.
		screen.screen.dispose();
	}
	
	public ItemClickListener(LevelSelectPanel screen, int itemId)
	{
		this.screen = screen;
		this.itemId = itemId;
	}
}
