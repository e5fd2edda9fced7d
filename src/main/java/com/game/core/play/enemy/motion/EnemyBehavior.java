package com.game.core.play.enemy.motion;

import com.game.core.play.enemy.AudioSettings;
import com.game.core.play.enemy.Enemy;

/**
 * Decides when a unit attacks: in position (state 3) it waits its type's interval, then the
 * attack (state 2) acts on its last frame.
 */
public class EnemyBehavior extends EnemyMotion {
    public boolean attacks(int type, int counter) {
        // The interval is in seconds and the counter is in steps. An interval of 2 needs 2 *
        // STEPS_PER_SECOND steps in position.
        return counter >= AudioSettings.intervals[type] * Enemy.STEPS_PER_SECOND;
    }

    public boolean acts(int type, int state, int counter, int frames) {
        // Acts from the attack's last frame on. With 6 frames, that is from counter 5.
        return state == 2 && counter >= frames - 1;
    }
}
