/*
 * Draws a blinking two-frame arrow on the screen edge, pointing from the view position toward an
 * off-screen target and placed by the angle between them.
 */
package com.game.play;

import com.game.core.util.Assets;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public final class HintArrow {
	private int width, height, halfWidth, halfHeight;
	private int frame = 0;
	private Sprite[] sprites;
	private double cornerAngle;
	private long lastSwitchTime;

	public HintArrow(BattleScene battlescene) {
		width = battlescene.getWidth();
		height = battlescene.getHeight();
		halfWidth = width / 2;
		halfHeight = height / 2;
		// The angle of the screen diagonal measured from vertical; an 800 by 480 screen gives
		// about 1.03 radians, and steeper angles move the arrow to a side edge.
		cornerAngle = Math.atan((double) width / height);
		AtlasRegion textureregion = Assets.getInstance().getAtlas()
				.findRegion("tishi");
		sprites = new Sprite[2];
		sprites[0] = new Sprite(textureregion, 0, 0, 56, 28);
		sprites[1] = new Sprite(textureregion, 0, 28, 56, 28);
	}

	public final void draw(SpriteBatch spritebatch, int targetX, int targetY, int viewX, int viewY) {
		// The ratio is horizontal over vertical offset, so the angle is measured from vertical; by
		// default the arrow sits on the top edge at an x clamped to the screen width.
		double ratio = ((double) viewX - targetX) / (viewY - targetY);
		double angle = Math.atan(ratio);
		int x = (int) (halfWidth - ratio * halfHeight);
		if (x < 0)
			x = 0;
		if (x > width)
			x = width;
		int y = height - 80;
		// When the target lies to one side, an angle past the corner moves the arrow onto that
		// side edge, and an angle of the opposite sign pins it to the middle of that edge, turned
		// a quarter circle.
		if (targetX < viewX) {
			if (angle > cornerAngle) {
				y = ((int) (Math.tan(1.5707963267948966D - angle) * halfWidth) + halfHeight) - 80;
				x = 0;
			} else if (angle < 0.0D) {
				angle = 1.5707963267948966D;
				y = halfHeight - 80;
				x = 0;
			}
		} else if (targetX > viewX)
			if (angle < -cornerAngle) {
				y = ((int) (Math.tan(1.5707963267948966D - Math.abs(angle)) * halfWidth) + halfHeight) - 80;
				x = width - 80;
			} else if (angle > 0.0D) {
				angle = -1.5707963267948966D;
				x = width - 80;
				y = halfHeight - 80;
			}
		float degrees = (float) ((angle * 180D) / Math.PI);
		sprites[frame].setPosition(x, y);
		// The rotation is undone after drawing so the sprite never keeps a turn between calls.
		sprites[frame].rotate(degrees);
		sprites[frame].draw(spritebatch);
		sprites[frame].rotate(-degrees);
		long now = System.currentTimeMillis();
		// The two frames swap at most once every 100 ms, and only while draw is being called.
		if (now - lastSwitchTime > 100L) {
			lastSwitchTime = now;
			frame = frame != 0 ? 0 : 1;
		}
	}
}
