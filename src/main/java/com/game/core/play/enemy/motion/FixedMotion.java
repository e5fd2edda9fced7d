package com.game.core.play.enemy.motion;

import com.game.core.play.enemy.AudioSettings;
import com.game.core.play.enemy.Enemy;

/**
 * A unit that stays where it is (move() runs every step and never ends) and acts once, when its
 * type's duration has passed. Fits as both the motion and the behaviour.
 */
public final class FixedMotion extends EnemyBehavior {
    @Override
    public boolean moves(int type) {
        // Always true, so the unit never counts as arrived.
        return true;
    }

    @Override
    public boolean acts(int type, int state, int counter, int frames) {
        // Equality, not >=, so the unit acts on exactly one counter value: duration *
        // STEPS_PER_SECOND.
        return counter == AudioSettings.durations[type] * Enemy.STEPS_PER_SECOND;
    }
}
