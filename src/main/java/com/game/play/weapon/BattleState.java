package com.game.play.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.core.play.effect.Effect;
import com.game.core.util.Callback;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;

/**
 * One weapon of the battle. Its position is the crosshair, in world coordinates (y down from the
 * top of the background), and the view is centred on it.
 */
public abstract class BattleState {
	// SKELETON: the weapons work fills these in; Enemy relies on getX, getY, getPower and countHit.
	protected final BattleScene scene;
	protected int x;
	protected int y;

	protected BattleState(BattleScene scene) {
		this.scene = scene;
	}

	public abstract void init();

	public abstract void fire();

	public abstract Effect createEmptyEffect();

	public abstract int getMagazineSize();

	/**
	 * Damage one hit of this weapon does.
	 */
	public abstract int getPower();

	/**
	 * Called by a unit this weapon has hit.
	 */
	public abstract void countHit();

	public abstract void reset();

	public abstract void setAnimation(SpriteAnimation animation);

	public abstract void setFrame(int frame);

	public abstract void fade(Transition transition, Callback callback);

	public abstract boolean isFading();

	public abstract void moveCrosshair(int dx, int dy);

	public abstract void draw(SpriteBatch batch, int screenWidth);

	public abstract void setVisible(boolean visible);

	public abstract void dispose();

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
