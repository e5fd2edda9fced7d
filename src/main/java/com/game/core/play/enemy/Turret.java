/*
 * Runs a hidden unit that rises in Y on event 0 until event 2 reaches its last animation frame.
 * After that it descends each event until it reaches its type's height, where it sets state 6 and
 * counts as landed. Separately, the first event 3 at counter 30 spawns a row of four units chosen
 * by type and stage. A kill before landing leaves a bomb effect and notifies units within a circle
 * whose radius depends on type.
 */
package com.game.core.play.enemy;

import com.game.app.GameData;
import com.game.play.BattleScene;
import com.game.play.CircleTarget;
import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.EnemyBomb;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;

public final class Turret extends Enemy {
    private boolean triggered;
    private boolean released;
    private boolean landed;
    private int releaseStep;

    public Turret(BattleScene context, int type, int x, int y) {
        super(
                context,
                type,
                new EnemyMotion(),
                new EnemyBehavior(),
                x, y, true);
        this.triggered = false;
        this.released = false;
        this.landed = false;
        this.setHidden(true);
        this.getAnimation().setAnimation(2);
        // This is the index of the last frame of animation 2; event 2 at this counter releases the
        // turret.
        this.releaseStep = this.getAnimation().getFrameCount() - 1;
    }

    private void fireRow(int unitType) {
        int startX = this.getX() - 30;
        int width = this.getContext().getWidth();
        int worldWidth = this.getContext().getWorldWidth();
        // The row is held within half the screen width of either edge, where the crosshair
        // reaches.
        if (startX < width / 2) {
            startX = width / 2;
        }

        // Four units 18 apart span 54 pixels, so the right edge is clamped by that width; with
        // world width 2000 and width 800, the start is at most 1546.
        if (startX + 54 > worldWidth - width / 2) {
            startX = worldWidth - width / 2 - 54;
        }

        for (int index = 0; index < 4; ++index) {
            this.getContext().spawnUnit(unitType, index * 18 + startX, this.getY(), true);
        }

    }

    @Override
    protected final void onEvent(int event) {
        if (this.released) {
            // Once released, the state is forced to 0 on each event and the rising branch is
            // skipped.
            this.setState(0);
            this.moveBy(0.0F, -AudioSettings.speeds[this.getType()]);
            if (this.getY() <= AudioSettings.heights[this.getType()]) {
                this.landed = true;
                this.setState(6);
            }
        } else if (event == 0) {
            this.moveBy(0.0F, AudioSettings.speeds[this.getType()]);
        }

        if (event == 2 && this.getCounter() == this.releaseStep) {
            this.released = true;
        }

        // triggered makes the row fire only once, even if counter 30 recurs under event 3.
        if (!this.triggered && event == 3 && this.getCounter() == 30) {
            this.triggered = true;
            int stage = GameData.getInstance().getLevel();
            if (this.getType() == 27) {
                // Type 27 spawns unit 1 through stage 8 and unit 2 from stage 9 on.
                if (stage <= 8) {
                    this.fireRow(1);
                } else {
                    this.fireRow(2);
                }
            } else if (this.getType() == 28) {
                this.fireRow(8);
            }
        }

    }

    @Override
    protected final void performAction() {
    }

    @Override
    protected final void move() {
    }

    @Override
    protected final void onDeath() {
        if (!this.landed) {
            // Clearing released returns onEvent to its pre-release branch if it is called again.
            this.released = false;
            this.getContext().addEffect(new EnemyBomb(this.getContext(), this.getX(), this.getY(), EffectType.ENEMY_BOMB1));
            if (this.getType() == 27) {
                this.getContext().notifyUnits(new CircleTarget(this.getX(), this.getY(), 30));
            } else if (this.getType() == 28) {
                this.getContext().notifyUnits(new CircleTarget(this.getX(), this.getY(), 50));
            }
        }

    }

    @Override
    protected final float getProgress() {
        // Y 325 gives 0.5.
        return this.getY() / 650.0F;
    }
}
