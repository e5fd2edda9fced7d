/*
 * Last step of the reward panel's counting chain: it shows the rating image, sets the bonus label
 * to multiplier × 200 (400 for two stars) and shows it, then calls SDK.onShowMore.
 */
package com.b.a.popup;

import com.game.core.util.Callback;
import com.gamemenu.engine.SDK;

final class RollCallback implements Callback
{
	final RewardPanel2 panel;
	
	@Override
	public void onComplete(Object result)
	{
		panel.resultImage.setVisible(true);
		panel.bonusLabel.setText(String.valueOf(panel.multiplier * 200));
		panel.bonusLabel.setVisible(true);
		SDK.onShowMore();
	}
	
	RollCallback(RewardPanel2 panel)
	{
		this.panel = panel;
	}
}
