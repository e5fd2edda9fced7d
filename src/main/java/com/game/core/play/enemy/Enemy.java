package com.game.core.play.enemy;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.game.core.play.enemy.motion.EnemyBehavior;
import com.game.core.play.enemy.motion.EnemyMotion;
import com.game.core.util.SpriteAnimation;
import com.game.play.BattleScene;
import com.game.play.Target;
import com.game.play.weapon.BattleState;

public abstract class Enemy {
	// SKELETON: the battle world work fills this in.
	private final BattleScene context;
	private final int type;
	private int x;
	private int y;
	private boolean summoned;

	protected Enemy(BattleScene context, int type, EnemyMotion motion, EnemyBehavior behavior, int x, int y, boolean hostile) {
		this.context = context;
		this.type = type;
		this.x = x;
		this.y = y;
	}

	protected abstract void onEvent(int event);

	protected abstract void performAction();

	protected abstract void move();

	protected abstract void onDeath();

	protected abstract float getProgress();

	public void update() {
	}

	public final void draw(SpriteBatch batch, int x, int y) {
		draw(batch, x, y, 1f);
	}

	public void draw(SpriteBatch batch, int x, int y, float scale) {
	}

	public final boolean hitBy(Target target) {
		return false;
	}

	public final boolean hitByWeapon(BattleState weapon) {
		return false;
	}

	public final boolean intersects(Rectangle rectangle) {
		return false;
	}

	public final boolean isAlive() {
		return true;
	}

	public final boolean isActive() {
		return false;
	}

	public final void setSummoned(boolean summoned) {
		this.summoned = summoned;
	}

	public final boolean isSummoned() {
		return summoned;
	}

	protected final void setState(int state) {
	}

	protected final int getCounter() {
		return 0;
	}

	protected final void setHidden(boolean hidden) {
	}

	protected final SpriteAnimation getAnimation() {
		return null;
	}

	protected final void moveBy(float dx, float dy) {
	}

	public final BattleScene getContext() {
		return context;
	}

	public final int getType() {
		return type;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}
}
