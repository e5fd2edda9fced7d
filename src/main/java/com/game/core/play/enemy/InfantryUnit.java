package com.game.core.play.enemy;

import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;
import com.game.play.BattleScene;

public final class InfantryUnit extends Enemy {
	// SKELETON
	public InfantryUnit(BattleScene context, int type, int x, int y) {
		super(context, type, new EnemyMotion(), new EnemyBehavior(), x, y, true);
	}

	@Override
	protected final void onEvent(int event) {
	}

	@Override
	protected final void performAction() {
	}

	@Override
	protected final void move() {
	}

	@Override
	protected final void onDeath() {
	}

	@Override
	protected final float getProgress() {
		return 0;
	}
}
