/*
 * A foot soldier enemy that moves only along y, by its type's entry in AudioSettings.speeds each
 * step, and hurts the player by its type's AudioSettings.unitTypes entry whenever its behaviour
 * lets it act.
 */
package com.game.core.play.enemy;

import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;
import com.game.play.BattleScene;

/**
 * A soldier: walks toward the player, then stands and fires at the player.
 */
public final class InfantryUnit extends Enemy {
    public InfantryUnit(BattleScene context, int type, int x, int y) {
        // Each unit gets fresh motion and behaviour objects, because EnemyMotion counts its own
        // steps and must not share them with other units.
        super(context, type, new EnemyMotion(), new EnemyBehavior(), x, y, true);
    }

    @Override
    protected final void onEvent(int event) {
    }

    @Override
    protected final void performAction() {
        getContext().hurtPlayer(AudioSettings.unitTypes[getType()], false);
    }

    @Override
    protected final void move() {
        moveBy(0, AudioSettings.speeds[getType()]);
    }

    @Override
    protected final void onDeath() {
    }

    @Override
    protected final float getProgress() {
        return (float) getY() / getContext().getWorldHeight();
    }
}
