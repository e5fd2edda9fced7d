/*
 * Drives a boss that wanders inside a fixed rectangle and, every 13 seconds while not active, sets
 * state 2 and releases three escorts plus one unit 29. During event 4 it plays a bomb sequence
 * keyed on the counter. performAction returns the state to 0. Bursts and movement share dx and dy,
 * which randomizeVelocity resets after each burst and whenever the next step would leave the area.
 */
package com.game.core.play.enemy;

import com.badlogic.gdx.math.Rectangle;
import com.game.app.GameData;
import com.game.core.util.Assets;
import com.game.play.BattleScene;
import com.game.play.CircleTarget;
import com.game.core.play.effect.Effect;
import com.game.core.play.effect.EffectType;
import com.game.core.play.effect.EnemyBomb;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;

import java.util.Random;

public final class BossEnemy extends Enemy {
    /**
     * The area spans X 530 to 1080 and Y 700 to 970; move only steps to points inside it.
     */
    private static final Rectangle WANDER_AREA = new Rectangle(530.0F, 700.0F, 550.0F, 270.0F);
    private long lastBurstTime;
    private float dx;
    private float dy;
    private Random random = new Random();

    public BossEnemy(BattleScene context, int type, int x, int y) {
        super(
                context,
                type,
                new EnemyMotion(),
                new EnemyBehavior(),
                x, y, true);
        // Starting the clock here delays the first burst until 13 seconds after spawn.
        this.lastBurstTime = System.currentTimeMillis();
        this.dy = 3.0F;
    }

    private void randomizeVelocity() {
        // Picks a whole degree from 0 to 359 and converts it to radians, so the velocity has
        // magnitude 3 in one of 360 headings; 90 degrees gives dx about 0 and dy 3.
        double angle = Math.PI * Math.abs(new Random().nextInt() % 360) / 180.0D;
        this.dx = (float) (Math.cos(angle) * 3.0D);
        this.dy = (float) (Math.sin(angle) * 3.0D);
    }

    @Override
    protected final void onEvent(int event) {
        long now = System.currentTimeMillis();
        // Every 13 seconds the boss drops a row of escort units
        if (now - this.lastBurstTime >= 13000L && !this.isActive()) {
            this.lastBurstTime = now;
            this.setState(2);
            int startX = this.getX() - 40;
            int width = this.getContext().getWidth();
            int worldWidth = this.getContext().getWorldWidth();
            if (startX < width / 2) {
                startX = width / 2;
            }

            // The row spans 70 pixels (escorts at 0, 35 and 70), so it is clamped at both
            // half-screen margins; with width 800, a startX of 300 becomes 400.
            if (startX + 70 > worldWidth - width / 2) {
                startX = worldWidth - width / 2 - 70;
            }

            int[] escorts = null;
            if (this.getType() == 25) {
                escorts = new int[]{8, 9, 8};
            } else if (this.getType() == 26) {
                escorts = new int[]{3, 3, 3};
            }

            for (int index = 0; index < 3; ++index) {
                this.getContext().spawnUnit(escorts[index], index * 35 + startX, this.getY() + 20, true);
            }

            this.getContext().spawnUnit(29, this.getX(), this.getY() - 70, true);
            this.randomizeVelocity();
        } else if (event == 4) {
            if (this.getCounter() == 1) {
                if (GameData.getInstance().isSoundOn()) {
                    Assets.getInstance().getSound("battleSond/bossbomb.ogg").play();
                }
            } else if (this.getCounter() < 9) {
                for (int index = 0; index < 2; ++index) {
                    // nextInt() % 45 can be negative, so each bomb lands within 44 pixels either
                    // side of the boss in X and up to 144 less in Y.
                    int bombX = this.random.nextInt() % 45 + this.getX();
                    int bombY = this.getY() - Math.abs(this.random.nextInt() % 145);
                    Effect bomb = new EnemyBomb(this.getContext(), bombX, bombY, EffectType.ENEMY_BOMB1);
                    bomb.start();
                    this.getContext().addEffect(bomb);
                }
            } else if (this.getCounter() == 9) {
                Effect bomb = new EnemyBomb(this.getContext(), this.getX(), this.getY(), EffectType.ENEMY_BOMB3);
                bomb.start();
                this.getContext().addEffect(bomb);
                this.getContext().notifyUnits(new CircleTarget(this.getX(), this.getY(), 50));
            }
        }

    }

    @Override
    protected final void performAction() {
        this.setState(0);
    }

    @Override
    protected final void move() {
        if (WANDER_AREA.contains(this.getX() + this.dx, this.getY() + this.dy)) {
            this.moveBy(this.dx, this.dy);
        } else {
            // The step that would leave the area is skipped for this call, and the new heading is
            // tried on the next one.
            this.randomizeVelocity();
        }

    }

    @Override
    protected final void onDeath() {
    }

    @Override
    protected final float getProgress() {
        // With world height 1200 and screen height 800 the divisor is 800, so Y 400 gives 0.5.
        return (float) this.getY() / (this.getContext().getWorldHeight() - this.getContext().getHeight() / 2);
    }
}
