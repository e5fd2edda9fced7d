/*
 * Slide-in notice for one achievement. showAchievement rebuilds the frame, icon and legend for a
 * zero-based index and places the group off screen to the left at the fixed y. It then slides the
 * group to x = 0 in 0.3 s, holds it for 3 s and slides it back out in 0.3 s. clear() also drops
 * running actions, so a new call restarts the sequence.
 */
package com.game.achievement;

import com.game.core.util.GameAssets;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public final class AchievementBanner extends WidgetGroup
{
	private int y;
	private TextureAtlas atlas;

	public AchievementBanner(int y)
	{
		this.y = y;
		this.atlas = GameAssets.getInstance().getAchievementAtlas();
		setSize(217, 62);
	}

	public final void showAchievement(int index)
	{
		clear();
		Image image = new Image(atlas.findRegion("frame"));
		addActor(image);
		Image icon = new Image(atlas.findRegion("icon" + (index + 1)));
		icon.setPosition(9, 9);
		addActor(icon);
		// Region names count from 1, so index 0 uses icon1 and region 1.
		Image legend = new Image(atlas.findRegion("" + (index + 1)));
		legend.setPosition(62, 9);
		addActor(legend);
		int hideX = (int) -image.getWidth();
		setPosition(hideX, y);
		SequenceAction seq = Actions.sequence(Actions.moveTo(0, y, .3f),
				Actions.moveTo(0, y, 3f), Actions.moveTo(hideX, y, .3f));
		addAction(seq);
	}
}
