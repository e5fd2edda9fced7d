package com.game.play.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.core.play.effect.Effect;
import com.game.core.util.Callback;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;

public final class GunState extends BattleState {
	// SKELETON: the weapons work fills this in.
	public GunState(int itemId, BattleScene scene) {
		super(scene);
	}

	@Override
	public final void init() {
	}

	@Override
	public final void fire() {
	}

	@Override
	public final Effect createEmptyEffect() {
		return null;
	}

	@Override
	public final int getMagazineSize() {
		return 0;
	}

	@Override
	public final int getPower() {
		return 0;
	}

	@Override
	public final void countHit() {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void setAnimation(SpriteAnimation animation) {
	}

	@Override
	public final void setFrame(int frame) {
	}

	@Override
	public final void fade(Transition transition, Callback callback) {
	}

	@Override
	public final boolean isFading() {
		return false;
	}

	@Override
	public final void moveCrosshair(int dx, int dy) {
	}

	@Override
	public final void draw(SpriteBatch batch, int screenWidth) {
	}

	@Override
	public final void setVisible(boolean visible) {
	}

	@Override
	public final void dispose() {
	}

	public final void setFireSound(com.badlogic.gdx.audio.Sound sound) {
	}
}
