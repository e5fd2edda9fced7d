/*
 * Pays out one achievement reward when its claim button is clicked, then marks it claimed and
 * redraws the reward grid. A non-negative reward amount is gold; a negative one is shells.
 */
package com.b.a.popup;

import com.game.achievement.AchievementData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimRewardListener extends ClickListener {
	final RewardPanel panel;
	private int itemIndex;

	public ClaimRewardListener(RewardPanel panel, int index) {
		this.panel = panel;

		itemIndex = index;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
			final float y) {

		// Subtracting a negative amount adds shells: a reward of -5 raises shells by 5.
		if (AchievementData.achievementRewards[itemIndex] >= 0) {
			panel.saveData
					.setGold(panel.saveData.getGold()
							+ AchievementData.achievementRewards[itemIndex]);
		} else {

			panel.saveData
					.setShells(panel.saveData.getShells()
							- AchievementData.achievementRewards[itemIndex]);
		}

		// Marking the reward claimed before the rebuild makes the redrawn cell show the claimed
		// image instead of this button.
		panel.saveData.setRewardClaimed(itemIndex, true);

		panel.rebuildGrid();
	}
}
