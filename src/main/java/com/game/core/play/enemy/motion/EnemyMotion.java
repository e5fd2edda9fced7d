package com.game.core.play.enemy.motion;

import com.game.core.play.enemy.AudioSettings;
import com.game.core.play.enemy.Enemy;

/**
 * Decides whether a unit moves on a step: it walks for its type's duration, then it has arrived.
 */
public class EnemyMotion {
    private int steps;

    public boolean moves(int type) {
        // Counts every call, whether the unit moves or not. A duration of 3 gives 3 *
        // STEPS_PER_SECOND moving steps, then false on every later call.
        return steps++ < AudioSettings.durations[type] * Enemy.STEPS_PER_SECOND;
    }
}
