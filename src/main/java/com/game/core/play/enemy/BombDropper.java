/*
 * Moves a unit down in Y each event, faster the lower it gets, and removes it with state 4 once Y
 * drops below 0. A kill before that point leaves a bomb effect, and contact hurts the player. The
 * dead flag is how onDeath tells the two endings apart.
 */
package com.game.core.play.enemy;

import com.game.play.BattleScene;
import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.EnemyBomb;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;

public final class BombDropper extends Enemy {

    private float extraSpeed;
    private boolean dead;

    public BombDropper(BattleScene context, int type, int x, int y) {
        super(
            context,
            type,
            new EnemyMotion(),
            new EnemyBehavior(),
            x, y, true);
    }

    @Override
    protected final void onEvent(int event) {
        if (event != 4) {
            // Speeds up once past the lower half
            if (this.getY() < this.getContext().getHeight() / 2) {
                this.extraSpeed += 1.0F;
            }

            // Each step is the type's base speed plus the accumulated extra: with speed 2 and
            // extraSpeed 3, the unit drops 5 in Y this event.
            this.moveBy(0.0F, -AudioSettings.speeds[this.getType()] - this.extraSpeed);
            if (this.getY() < 0) {
                this.dead = true;
                this.setState(4);
            }

        }
    }

    @Override
    protected final void performAction() {
        this.getContext().hurtPlayer(AudioSettings.unitTypes[this.getType()], false);
    }

    @Override
    protected final void move() {
    }

    @Override
    protected final void onDeath() {
        if (!this.dead) {
            this.getContext().addEffect(new EnemyBomb(this.getContext(), this.getX(), this.getY(), EffectType.ENEMY_BOMB2));
        }

    }

    @Override
    protected final float getProgress() {
        float height = AudioSettings.heights[this.getType()];
        // Progress is 0 at Y equal to the type's height and rises to 1 at Y 0; height 400 and Y
        // 100 give 0.75.
        return (height - this.getY()) / height;
    }
}
