/*
 * A jeep enemy that moves diagonally. Each step it goes sideways by its type's speed, toward the
 * horizontal middle as seen from where it spawned, and along y by a quarter of that speed. It
 * hurts the player when it acts and leaves an EnemyBomb effect where it dies.
 */
package com.game.core.play.enemy;

import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.EnemyBomb;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;
import com.game.play.BattleScene;

/**
 * A jeep: drives toward the middle of the beach and nearer, stops and fires; it blows up when
 * killed.
 */
public final class JeepUnit extends Enemy {
    private final float direction;

    public JeepUnit(BattleScene context, int type, int x, int y) {
        super(context, type, new EnemyMotion(), new EnemyBehavior(), x, y, true);
        // The sign is fixed at spawn. With a world width of 840, x 100 gives 1 (rightward) and x
        // 420 or more gives -1, and the jeep keeps that sign after passing the middle.
        direction = x < context.getWorldWidth() / 2 ? 1 : -1;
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
        moveBy(direction * AudioSettings.speeds[getType()], AudioSettings.speeds[getType()] / 4);
    }

    @Override
    protected final void onDeath() {
        getContext().addEffect(new EnemyBomb(getContext(), getX(), getY(), EffectType.ENEMY_BOMB1));
    }

    @Override
    protected final float getProgress() {
        return (float) getY() / getContext().getWorldHeight();
    }
}
