/*
 * Shows a timed reload: start records the time and callback and loops the reload sound, render
 * draws the animation and a percentage while active, and update, called each frame, checks
 * progress every tenth of a second. Once the elapsed time passes the duration, update clears the
 * active flag, stops the sound and runs the callback once.
 */
package com.game.play;

import com.game.app.GameData;
import com.game.core.util.Assets;
import com.game.core.util.Callback;
import com.game.core.util.NumberLabel;
import com.game.core.util.SpriteAnimation;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class ReloadIndicator {
	private int centerX;
	private int centerY;
	private boolean active;
	private int durationMillis;
	private long startTime;
	private SpriteAnimation reloadEffect;
	private NumberLabel countdownText;
	private float tickAccumulator;
	private Callback onFinished;
	private Music reloadSound;

	public ReloadIndicator(BattleScene battlescene) {
		centerX = battlescene.getWidth() / 2;
		centerY = battlescene.getHeight() / 2;
		reloadEffect = Assets.getInstance().getAnimation("gun/reload");
		reloadSound = Assets.getInstance().getMusic("battleSond/reload.ogg");
		countdownText = new NumberLabel(Assets.getInstance().getAtlas()
				.findRegion("reloadnum"), "0123456789%");
	}

	public final void update() {
		if (active) {
			// Frame times accumulate, so the animation steps and the finish check happen at most
			// every 0.1 s and the finish may come up to that much after the duration.
			tickAccumulator += Gdx.graphics.getDeltaTime();
			if (tickAccumulator >= 0.1F) {
				tickAccumulator = 0.0F;
				reloadEffect.nextFrame();
				int elapsed = (int) (System.currentTimeMillis() - startTime);
				if (elapsed > durationMillis) {
					active = false;
					if (GameData.getInstance().isSoundOn())
						reloadSound.stop();
					// The flag is already cleared here, so isActive returns false inside the
					// callback.
					onFinished.onComplete(null);
				} else {
					// Integer percentage of elapsed time, for example 1500 of 3000 ms shows "50%".
					countdownText
							.setText((new StringBuilder(String.valueOf(elapsed * 100
									/ durationMillis))).append("%").toString());
				}
			}
		}
	}

	public final void start(int seconds, Callback callback) {
		onFinished = callback;
		startTime = System.currentTimeMillis();
		// The duration is whole seconds turned into milliseconds.
		durationMillis = seconds * 1000;
		countdownText.setText("0%");
		active = true;
		if (GameData.getInstance().isSoundOn()) {
			reloadSound.setLooping(true);
			reloadSound.play();
		}
	}

	public final void render(SpriteBatch spritebatch) {
		if (active) {
			reloadEffect.draw(spritebatch, centerX, centerY, 1.0F);
			// The percentage text sits slightly left of and below the centre of the animation.
			countdownText.setPosition(centerX - 14, centerY - 10);
			countdownText.draw(spritebatch, 1.0F);
		}
	}

	public final boolean isActive() {
		return active;
	}
}
