package com.game.play.weapon;

import com.badlogic.gdx.audio.Sound;
import com.game.app.GameData;
import com.game.core.play.weapon.ShopItems;
import com.game.core.util.Assets;
import com.game.play.BattleScene;

/**
 * The rifle: each shot takes one bullet from the magazine and hits the first unit under the
 * crosshair; shots and hits make the battle's accuracy.
 */
public final class GunState extends BattleState {
	private int itemId;
	private int shots;
	private int hits;
	private Sound fireSound;

	public GunState(int itemId, BattleScene scene) {
		super(scene);
		this.itemId = itemId;
	}

	@Override
	public final void init() {
		animation = Assets.getInstance().getAnimation("gun/gun" + itemId);
		fireSound = Assets.getInstance().getSound("battleSond/gun/" + itemId + ".ogg");
		// A new battle starts with no shots.
		GameData.getInstance().setAccuracy(0);
		super.init();
	}

	@Override
	public final void fire() {
		// A hidden (paused) world takes no shots.
		if (scene.isHidden())
			return;
		GameData data = GameData.getInstance();
		data.setBullets(data.getBullets() - 1);
		shots++;
		scene.shootAtCrosshair();
		// shots is at least 1 here; a hit counted during shootAtCrosshair is already in hits, e.g.
		// 3 hits in 4 shots gives 75.
		data.setAccuracy(hits * 100f / shots);
		if (data.isSoundOn())
			fireSound.play();
		playFire();
	}

	@Override
	public final int getMagazineSize() {
		return ShopItems.magazineSizes[itemId];
	}

	@Override
	public final int getPower() {
		return ShopItems.powers[itemId];
	}

	@Override
	public final void countHit() {
		hits++;
	}

	// Takes the rifle now equipped; the caller sets its animation and sound.
	@Override
	public final void reset() {
		// itemId changes before super.reset(), which sets the idle pose of the current animation.
		itemId = GameData.getInstance().getEquippedRifle();
		super.reset();
	}

	public final void setFireSound(Sound sound) {
		fireSound = sound;
	}
}
