package com.game.play;

import java.util.ArrayList;

/**
 * A stage's data: its background, its waves of enemy types and its opening conversation.
 */
public final class WaveManager {
	// SKELETON: the battle world work fills this in.
	private final BattleScene scene;

	public WaveManager(BattleScene scene) {
		this.scene = scene;
	}

	public final void load(int stage) {
	}

	public final String getBackground() {
		return "battle/bg1.png";
	}

	public final ArrayList getEnemyIds() {
		return new ArrayList();
	}

	public final void startFirstWave() {
	}

	public final void tick() {
	}

	public final int getSpawnedCount() {
		return 0;
	}

	public final int getTotalCount() {
		return 1;
	}

	public final boolean hasConversation() {
		return false;
	}

	public final ArrayList getDialogs() {
		return new ArrayList();
	}
}
