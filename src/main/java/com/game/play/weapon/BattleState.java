package com.game.play.weapon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.core.play.effect.Effect;
import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.ItemEffect;
import com.game.core.util.Assets;
import com.game.core.util.Callback;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;

/**
 * One weapon of the battle. Its position is the crosshair, in world coordinates (y down from the
 * top of the background), and the view is centred on it. It draws the crosshair in the middle of
 * the view and its weapon art in the lower right corner, both faded by the switch fades.
 */
public abstract class BattleState {
	protected final BattleScene scene;
	protected int x;
	protected int y;
	protected SpriteAnimation animation;
	private TextureRegion crosshair;
	private float alpha = 1f;
	private Transition fade;
	private float fadeTime;
	private float frameTime;
	private Callback fadeCallback;
	// False while the rifle art is lowered (a dialog took the input); aiming, a shot or lifting the
	// firing finger raises it again.
	protected boolean visible = true;

	protected BattleState(BattleScene scene) {
		this.scene = scene;
	}

	/**
	 * Loads the art once the battle assets are in memory and starts in the middle of the world.
	 */
	public void init() {
		// GunState uses "crosshair", every other weapon "crosshair2".
		crosshair = Assets.getInstance().getAtlas().findRegion(this instanceof GunState ? "crosshair" : "crosshair2");
		x = scene.getWorldWidth() / 2;
		y = scene.getWorldHeight() / 2;
		// reset uses animation, so subclasses set it before calling super.init().
		reset();
	}

	public abstract void fire();

	public final Effect createEmptyEffect() {
		return new ItemEffect(scene, x, y, EffectType.EMPTY);
	}

	public abstract int getMagazineSize();

	/**
	 * Damage one hit of this weapon does.
	 */
	public abstract int getPower();

	/**
	 * Called by a unit this weapon has hit.
	 */
	public abstract void countHit();

	// Back to the idle pose; a running fade goes on.
	public void reset() {
		frameTime = 0;
		visible = true;
		animation.setAnimation(0);
	}

	// Plays the fire frames from the first.
	protected final void playFire() {
		animation.setAnimation(1);
		animation.setFrame(0);
		frameTime = 0;
		visible = true;
	}

	public final void setAnimation(SpriteAnimation animation) {
		this.animation = animation;
	}

	public final void setFrame(int frame) {
		animation.setFrame(frame);
	}

	/**
	 * Fades the weapon out or in over 0.3 seconds, then tells the callback, which may be null.
	 */
	public final void fade(Transition transition, Callback callback) {
		fade = transition;
		fadeTime = 0;
		fadeCallback = callback;
		// Alpha starts at the fade's own starting end, whatever a cut-off fade left.
		alpha = transition == Transition.FADE_OUT ? 1f : 0f;
	}

	public final boolean isFading() {
		return fade != null;
	}

	// The crosshair stops where the view would leave the world.
	public final void moveCrosshair(int dx, int dy) {
		int halfWidth = scene.getWidth() / 2;
		int halfHeight = scene.getHeight() / 2;
		// Clamped so the view stays inside the world, e.g. world 2000 and view 800 keep x in 400
		// to 1600.
		x = Math.max(halfWidth, Math.min(scene.getWorldWidth() - halfWidth, x + dx));
		y = Math.max(halfHeight, Math.min(scene.getWorldHeight() - halfHeight, y + dy));
		visible = true;
	}

	/**
	 * Advances the fade and the fire animation, then draws the crosshair and the weapon.
	 */
	public final void draw(SpriteBatch batch, int screenWidth) {
		if (fade != null) {
			fadeTime += Gdx.graphics.getDeltaTime();
			// done runs 0 to 1 over 0.3 s; min stops a long frame overshooting and lets done reach
			// exactly 1.
			float done = Math.min(1f, fadeTime / 0.3f);
			alpha = fade == Transition.FADE_OUT ? 1f - done : done;
			if (done == 1f) {
				// Cleared before the callback so the callback can start a new fade without it
				// being wiped.
				fade = null;
				if (fadeCallback != null)
					fadeCallback.onComplete(null);
			}
		}
		batch.setColor(1f, 1f, 1f, alpha);
		// The crosshair always shows in the middle of the view, also while the weapon art is
		// lowered.
		batch.draw(crosshair, (screenWidth - crosshair.getRegionWidth()) / 2,
				(scene.getHeight() - crosshair.getRegionHeight()) / 2);
		if (visible)
			animation.draw(batch, screenWidth - animation.getWidth() / 2, animation.getHeight() / 2, 1f);
		// Back to full opacity so later draws on the batch are not faded.
		batch.setColor(1f, 1f, 1f, 1f);
		// The fire frames (animation 1) run once, 0.06 s each, then the idle frame comes back.
		if (animation.getAnimation() == 1 && (frameTime += Gdx.graphics.getDeltaTime()) >= 0.06f) {
			frameTime = 0;
			if (animation.getFrame() + 1 < animation.getFrameCount())
				animation.nextFrame();
			else
				animation.setAnimation(0);
		}
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void dispose() {
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}
}
