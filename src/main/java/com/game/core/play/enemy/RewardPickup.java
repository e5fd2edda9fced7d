/*
 * Moves a pickup by its type's speed in Y. When it dies it grants health (type 30), bullets (31)
 * or shells (32) sized by the current stage, and advances achievements 21 to 23. performAction
 * works as a timer: its first call opens a three-second window, and a call after that window marks
 * the pickup expired and sets state 7, which suppresses the reward. The rewarded flag keeps a
 * second onDeath from granting again.
 */
package com.game.core.play.enemy;

import com.game.app.GameData;
import com.game.play.BattleScene;
import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.ItemEffect;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;

public final class RewardPickup extends Enemy {

    /**
     * A value of 0 means the timer has not started; performAction sets it on its first call.
     */
    private long startTime;
    private boolean expired;
    private boolean rewarded;

    public RewardPickup(BattleScene context, int type, int x, int y) {
        super(context, type, new EnemyMotion(), new EnemyBehavior(), x, y, false);
        this.setHidden(false);
    }

    @Override
    protected final void onEvent(int event) {
    }

    @Override
    protected final void performAction() {
        if (this.startTime == 0L) {
            this.startTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - this.startTime >= 3000L) {
            this.expired = true;
            this.setState(7);
        }
    }

    @Override
    protected final void move() {
        this.moveBy(0.0F, AudioSettings.speeds[this.getType()]);
    }

    @Override
    protected final void onDeath() {
        if (!this.expired && !this.rewarded) {
            // The tiers are stage 6 or less, 7 to 16, and 17 to 32; above 32 no tier matches and
            // only the achievements advance.
            int stage = GameData.getInstance().getLevel();
            this.rewarded = true;
            int count;
            float health;
            // The reward amount grows with the stage tier
            switch (this.getType()) {
                case 30:
                    // The grant adds to the value read here: at stage 10 with health 40, health
                    // becomes 90.
                    health = GameData.getInstance().getHealth();
                    if (stage <= 6) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_HP_30));
                        GameData.getInstance().setHealth(health + 30.0F);
                    } else if (stage >= 7 && stage <= 16) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_HP_50));
                        GameData.getInstance().setHealth(health + 50.0F);
                    }

                    // This check sits outside the chain above, but its range does not overlap it,
                    // so each stage still matches at most one tier.
                    if (stage >= 17 && stage <= 32) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_HP_100));
                        GameData.getInstance().setHealth(health + 100.0F);
                    }
                    break;
                case 31:
                    // At stage 20 with 150 bullets, the count becomes 450.
                    count = GameData.getInstance().getBullets();
                    if (stage <= 6) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_BULLET_100));
                        GameData.getInstance().setBullets(count + 100);
                    } else if (stage >= 7 && stage <= 16) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_BULLET_200));
                        GameData.getInstance().setBullets(count + 200);
                    }

                    if (stage >= 17 && stage <= 32) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_BULLET_300));
                        GameData.getInstance().setBullets(count + 300);
                    }
                    break;
                case 32:
                    // Shells follow the same tiers with 3, 5 or 10 added; stage 3 with 2 shells
                    // gives 5.
                    count = GameData.getInstance().getShells();
                    if (stage <= 6) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_SHELL_3));
                        GameData.getInstance().setShells(count + 3);
                    } else if (stage >= 7 && stage <= 16) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_SHELL_5));
                        GameData.getInstance().setShells(count + 5);
                    }

                    if (stage >= 17 && stage <= 32) {
                        this.getContext().addEffect(new ItemEffect(this.getContext(), this.getX(), this.getY(), EffectType.ADD_SHELL_10));
                        GameData.getInstance().setShells(count + 10);
                    }
                    break;
                default:
                    break;
            }

            // These run for any type, including types with no reward case, as long as the pickup
            // was neither expired nor already rewarded.
            this.getContext().advanceAchievement(21);
            this.getContext().advanceAchievement(22);
            this.getContext().advanceAchievement(23);
        }
    }

    @Override
    protected final float getProgress() {
        // Fixed at 1 regardless of position or time.
        return 1.0F;
    }
}
