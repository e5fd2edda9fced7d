package com.game.play.weapon;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.app.GameData;
import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.EnemyBomb;
import com.game.core.play.weapon.ShopItems;
import com.game.core.util.Assets;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;
import com.game.play.CircleTarget;

/**
 * A shell on its way to the crosshair: it rises from the bottom of the view, shrinking with the
 * distance, and blasts the area around its target when it lands.
 */
public final class Projectile {
	/**
	 * Steps from launch to landing: the shell lands on the 20th update.
	 */
	private static final int FLIGHT = 20;
	private final BattleScene scene;
	private final int itemId;
	private final int targetX;
	private final int targetY;
	private final int startY;
	private final SpriteAnimation shell;
	private int step;

	Projectile(BattleScene scene, int itemId, int targetX, int targetY) {
		this.scene = scene;
		this.itemId = itemId;
		this.targetX = targetX;
		this.targetY = targetY;
		// Half a view below the target is the bottom edge of the view at launch, with y growing
		// downwards.
		startY = targetY + scene.getHeight() / 2;
		// Animation 2 of the launcher's art is the shell in flight.
		shell = Assets.getInstance().getAnimation("gun/shell");
		shell.setAnimation(2);
	}

	// One step a frame; on the last one the shell lands.
	public final void update() {
		// The blast happens once, on the step that reaches FLIGHT; isAlive is false from then on.
		if (++step == FLIGHT) {
			scene.notifyUnits(new CircleTarget(targetX, targetY, ShopItems.radii[itemId], ShopItems.powers[itemId]));
			scene.addEffect(new EnemyBomb(scene, targetX, targetY, EffectType.SHELL_BLAST));
			if (GameData.getInstance().isSoundOn())
				Assets.getInstance().getSound("battleSond/blast.ogg").play();
		}
	}

	public final void draw(SpriteBatch batch, int x, int y) {
		// Scale falls from 1.5 at launch to 0.5 at landing; step 10 gives 1.0.
		shell.draw(batch, x, y, 1.5f - step / (float) FLIGHT);
	}

	public final boolean isAlive() {
		return step < FLIGHT;
	}

	public final int getX() {
		return targetX;
	}

	public final int getY() {
		// Multiplying before dividing keeps integer steps even; step 10 is halfway.
		return startY + (targetY - startY) * step / FLIGHT;
	}
}
