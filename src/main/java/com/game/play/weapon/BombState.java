package com.game.play.weapon;

import com.badlogic.gdx.audio.Sound;
import com.game.app.GameData;
import com.game.core.play.weapon.ShopItems;
import com.game.core.util.Assets;
import com.game.play.BattleScene;

/**
 * The shell launcher: each shot takes one shell, which flies to the crosshair and blasts the area
 * around it.
 */
public final class BombState extends BattleState {
	private final int itemId;
	private Sound fireSound;

	public BombState(int itemId, BattleScene scene) {
		super(scene);
		this.itemId = itemId;
	}

	@Override
	public final void init() {
		// Set before super.init(), whose reset uses the animation.
		animation = Assets.getInstance().getAnimation("gun/shell");
		fireSound = Assets.getInstance().getSound("battleSond/shell.ogg");
		super.init();
	}

	@Override
	public final void fire() {
		// A hidden (paused) world takes no shots.
		if (scene.isHidden())
			return;
		GameData data = GameData.getInstance();
		data.setShells(data.getShells() - 1);
		// Achievements 6 to 8 advance with every shell fired.
		scene.advanceAchievement(6);
		scene.advanceAchievement(7);
		scene.advanceAchievement(8);
		// Damage comes later from the projectile, at the crosshair position taken now, even if the
		// crosshair moves.
		scene.addProjectile(new Projectile(scene, itemId, x, y));
		if (data.isSoundOn())
			fireSound.play();
		playFire();
	}

	// Shells have no magazine: bullets are counted against the equipped rifle's, also while the
	// launcher is the current weapon.
	@Override
	public final int getMagazineSize() {
		return ShopItems.magazineSizes[GameData.getInstance().getEquippedRifle()];
	}

	@Override
	public final int getPower() {
		return ShopItems.powers[itemId];
	}

	// A blast reaches units through its CircleTarget, not as hits of this weapon.
	@Override
	public final void countHit() {
	}
}
