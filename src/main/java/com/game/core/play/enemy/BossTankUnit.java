/*
 * Fills in Enemy's hooks for the tank type: it closes on the player while moving, hurts the player
 * on each attack, ignores state events, and blasts its surroundings when it dies.
 */
package com.game.core.play.enemy;

import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.EnemyBomb;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;
import com.game.play.BattleScene;
import com.game.play.CircleTarget;

/**
 * A heavy tank: rolls in, then shells the player; when killed its blast hurts the units around it.
 */
public final class BossTankUnit extends Enemy {
    public BossTankUnit(BattleScene context, int type, int x, int y) {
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
        // y grows toward the player, so each moving step brings the tank its type's speed closer.
        moveBy(0, AudioSettings.speeds[getType()]);
    }

    @Override
    protected final void onDeath() {
        getContext().addEffect(new EnemyBomb(getContext(), getX(), getY(), EffectType.ENEMY_BOMB3));
        // The tank is already dying here, so hitBy skips it and only other units within 80 are
        // hit.
        getContext().notifyUnits(new CircleTarget(getX(), getY(), 80));
    }

    @Override
    protected final float getProgress() {
        // At y 240 in a 480-high world this gives 0.5.
        return (float) getY() / getContext().getWorldHeight();
    }
}
