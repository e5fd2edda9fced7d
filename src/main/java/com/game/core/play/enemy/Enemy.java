package com.game.core.play.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.game.core.play.effect.CoinEffect;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;
import com.game.core.util.Assets;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;
import com.game.play.Target;
import com.game.play.weapon.BattleState;

/**
 * A unit of the battle, in world coordinates (y grows toward the player). It runs one step every
 * STEP updates; each step shows the next frame of the animation of its state, so getCounter() is
 * also the frame index. States: 0 moving (the motion calls move() until the unit arrives), 3 in
 * position (after its type's interval it attacks), 2 attacking (performAction() on the last frame,
 * then back to 3), 6 landed (nothing more happens), 4 dying and 7 expiring (onDeath() runs once at
 * once; the unit is dead DYING_STEPS later).
 */
public abstract class Enemy {
    /**
     * At 60 updates a second, a STEP of 4 gives 15 steps.
     */
    public static final int STEPS_PER_SECOND = 15;
    private static final int STEP = 4;
    /**
     * 10 steps is 40 updates after dying starts.
     */
    private static final int DYING_STEPS = 10;
    private final BattleScene context;
    private final int type;
    private final EnemyMotion motion;
    private final EnemyBehavior behavior;
    // A hostile unit's kill counts: kill and headshot achievements, and it leaves coins.
    private final boolean hostile;
    private final SpriteAnimation animation;
    private final Rectangle bounds = new Rectangle();
    private float x;
    private float y;
    private float hp;
    private int state;
    private int counter;
    private int ticks;
    private boolean hidden;
    private boolean dying;
    private boolean dead;
    private boolean summoned;

    protected Enemy(BattleScene context, int type, EnemyMotion motion, EnemyBehavior behavior, int x, int y, boolean hostile) {
        this.context = context;
        this.type = type;
        this.motion = motion;
        this.behavior = behavior;
        this.x = x;
        this.y = y;
        this.hostile = hostile;
        // AudioSettings.init must have run. Type 5 loads enemy/enemy5.
        this.hp = AudioSettings.hitPoints[type];
        this.animation = Assets.getInstance().getAnimation("enemy/enemy" + type);
    }

    protected abstract void onEvent(int event);

    protected abstract void performAction();

    protected abstract void move();

    protected abstract void onDeath();

    protected abstract float getProgress();

    public final void update() {
        // ticks counts every update, but only every fourth one does any work. A dead unit stops
        // here.
        if (++ticks % STEP != 0 || dead)
            return;
        // counter advances before the state checks, so the first step after setState sees 1.
        counter++;
        animation.nextFrame();
        // A landed unit keeps animating but does nothing else.
        if (state == 6)
            return;
        if (state == 0) {
            // The switch to 3 happens in the same step, so onEvent already sees 3.
            if (motion.moves(type))
                move();
            else
                setState(3);
        }
        onEvent(state);
        // Dying is checked first, so a dying unit never attacks or acts.
        if (dying) {
            dead = counter >= DYING_STEPS;
        } else if (state == 3 && behavior.attacks(type, counter)) {
            setState(2);
        } else if (behavior.acts(type, state, counter, animation.getFrameCount())) {
            performAction();
            if (state == 2)
                setState(3);
        }
    }

    public final void draw(SpriteBatch batch, int x, int y) {
        draw(batch, x, y, 1f);
    }

    public void draw(SpriteBatch batch, int x, int y, float scale) {
        if (!hidden)
            animation.draw(batch, x, y, scale);
    }

    public final boolean hitBy(Target target) {
        // Area hits ignore hidden, while weapon hits do not.
        if (dying || !target.contains(getX(), getY()))
            return false;
        damage(target.getDamage());
        return true;
    }

    public final boolean hitByWeapon(BattleState weapon) {
        if (dying || hidden || !getBounds().contains(weapon.getX(), weapon.getY()))
            return false;
        // getBounds() above has filled bounds with this frame's rectangle, and the headshot test
        // reads it. A unit 80 tall at y 100 spans 60 to 140, so a y below 80 counts.
        weapon.countHit();
        // A hit in the top quarter of the frame is a headshot.
        if (hostile && weapon.getY() < bounds.y + bounds.height / 4) {
            context.advanceAchievement(3);
            context.advanceAchievement(4);
            context.advanceAchievement(5);
        }
        damage(weapon.getPower());
        return true;
    }

    private void damage(float amount) {
        hp -= amount;
        // An hp of exactly 0 kills.
        if (hp > 0)
            return;
        // Both hit methods skip dying units, so a kill is counted and its coins added only once.
        if (hostile) {
            context.advanceAchievement(0);
            context.advanceAchievement(1);
            context.advanceAchievement(2);
            context.addEffect(new CoinEffect(context, getX(), getY(), AudioSettings.coins[type]));
        }
        // setState(4) sets dying and runs onDeath.
        setState(4);
    }

    public final boolean intersects(Rectangle rectangle) {
        return !dying && !hidden && getBounds().overlaps(rectangle);
    }

    // The current frame's rectangle in world coordinates, centred on the unit.
    private Rectangle getBounds() {
        // One Rectangle is reused, and the next call overwrites it.
        return bounds.set(x - animation.getWidth() / 2, y - animation.getHeight() / 2, animation.getWidth(), animation.getHeight());
    }

    public final boolean isAlive() {
        return !dead;
    }

    // Busy: anything but moving.
    public final boolean isActive() {
        // Dying also counts as busy.
        return state != 0;
    }

    public final void setSummoned(boolean summoned) {
        this.summoned = summoned;
    }

    public final boolean isSummoned() {
        return summoned;
    }

    /**
     * A new state starts its animation and counter at 0 and shows a hidden unit. Dying is final.
     */
    protected final void setState(int state) {
        // Setting the same state again is ignored and does not reset counter.
        if (dying || state == this.state)
            return;
        this.state = state;
        counter = 0;
        animation.setAnimation(state);
        animation.setFrame(0);
        hidden = false;
        // dying is set before onDeath runs, so any setState inside onDeath is ignored.
        if (state == 4 || state == 7) {
            dying = true;
            onDeath();
        }
    }

    protected final int getCounter() {
        return counter;
    }

    protected final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    protected final SpriteAnimation getAnimation() {
        return animation;
    }

    protected final void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public final BattleScene getContext() {
        return context;
    }

    public final int getType() {
        return type;
    }

    public final int getX() {
        // The cast truncates toward zero.
        return (int) x;
    }

    public final int getY() {
        return (int) y;
    }
}
