/*
 * Advances a unit by its type's speed in +Y on each move, and on performAction spawns unit 29 at
 * 25 less in Y than itself.
 */
package com.game.core.play.enemy;

import com.game.play.BattleScene;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;

public final class MarkerEnemy extends Enemy {
    public MarkerEnemy(BattleScene context, int type, int x, int y) {
        super(
                context, 
                type, 
                new EnemyMotion(),
                new EnemyBehavior(), 
                x, y, true);
    }

    @Override
    protected final void onEvent(int event) {
    }

    @Override
    protected final void performAction() {
        this.getContext().spawnUnit(29, this.getX(), this.getY() - 25, true);
    }

    @Override
    protected final void move() {
        this.moveBy(0.0F, AudioSettings.speeds[this.getType()]);
    }

    @Override
    protected final void onDeath() {
    }

    @Override
    protected final float getProgress() {
        // Progress divides Y by the world height minus half the screen height, as in BossEnemy,
        // and reaches 1 at that Y.
        return (float) this.getY() / (this.getContext().getWorldHeight() - this.getContext().getHeight() / 2);
    }
}
