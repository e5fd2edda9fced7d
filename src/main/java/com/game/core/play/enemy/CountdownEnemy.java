/*
 * Runs a stationary timer enemy. move records the milliseconds since construction, and draw shows
 * a looping animation only during the second half of the duration. performAction hurts the player
 * and sets state 4. Progress is the elapsed fraction, which DrawOrderComparator uses to order
 * these enemies among themselves.
 */
package com.game.core.play.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;
import com.game.core.play.enemy.motion.FixedMotion;

public final class CountdownEnemy extends Enemy {
    private long startTime;
    private int duration;
    private int elapsed;
    private float frameTimer;
    private int frameIndex;

    public CountdownEnemy(BattleScene context, int type, int x, int y) {
        super(
                context,
                type,
                new FixedMotion(),
                new FixedMotion(), 
                x, y, false);
        // Durations are read in seconds and stored in milliseconds, so 3 becomes 3000.
        this.duration = AudioSettings.durations[type] * 1000;
        this.startTime = System.currentTimeMillis();
        this.frameIndex = 0;
    }

    @Override
    protected final void onEvent(int event) {
    }

    @Override
    public final void draw(SpriteBatch batch, int x, int y, float scale) {
        // Only visible during the second half of the countdown
        if (this.elapsed >= this.duration / 2) {
            SpriteAnimation animation = this.getAnimation();
            // Animation 6 advances one frame per 0.1 s of accumulated frame time and wraps to
            // frame 0 after its last frame.
            animation.setAnimation(6);
            animation.setFrame(this.frameIndex);
            animation.draw(batch, x, y, scale);
            this.frameTimer += Gdx.graphics.getDeltaTime();
            if (this.frameTimer >= 0.1F) {
                ++this.frameIndex;
                if (this.frameIndex >= animation.getFrameCount()) {
                    this.frameIndex = 0;
                }

                this.frameTimer = 0.0F;
            }
        }

    }

    @Override
    protected final void performAction() {
        this.getContext().hurtPlayer(AudioSettings.unitTypes[this.getType()], true);
        this.setState(4);
    }

    @Override
    protected final void move() {
        // elapsed stays 0 until move first runs, so draw keeps the enemy hidden until then.
        this.elapsed = (int) (System.currentTimeMillis() - this.startTime);
    }

    @Override
    protected final void onDeath() {
    }

    @Override
    protected final float getProgress() {
        // A 3000 ms duration with 1500 ms elapsed gives 0.5.
        return (float) this.elapsed / this.duration;
    }
}
