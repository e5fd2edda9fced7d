package com.game.core.play.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.game.core.util.Assets;
import com.game.play.BattleScene;

/**
 * A short animation at a world position. BattleScene updates it each frame until it is no longer
 * alive, drawing it behind or in front of the units.
 */
public abstract class Effect {
	// Updates a frame of an effect's animation is shown.
	protected static final int FRAME = 4;
	protected final BattleScene scene;
	protected int x;
	protected int y;
	// Updates since start, and the updates it lives.
	protected int age;
	private final int life;

	/**
	 * With a life of 0, isAlive is false from the start unless a subclass overrides it.
	 */
	protected Effect(BattleScene scene, int x, int y) {
		this(scene, x, y, 0);
	}

	protected Effect(BattleScene scene, int x, int y, int life) {
		this.scene = scene;
		this.x = x;
		this.y = y;
		this.life = life;
	}

	// Plays it again from its first frame.
	public void start() {
		age = 0;
	}

	public void update() {
		age++;
	}

	public abstract void draw(SpriteBatch batch, int x, int y);

	/**
	 * With a life of 12, the effect is alive for ages 0 to 11 and dead after 12 updates.
	 */
	public boolean isAlive() {
		return age < life;
	}

	public boolean isBehindUnits() {
		return false;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	// Draws a region of the effect atlas scaled and centred on x, y.
	protected static void draw(SpriteBatch batch, String region, float x, float y, float scale) {
		AtlasRegion frame = Assets.getInstance().getEffectAtlas().findRegion(region);
		// The region is scaled about its centre. A 64 wide region at scale 2 spans x - 64 to x +
		// 64.
		float width = frame.getRegionWidth() * scale;
		float height = frame.getRegionHeight() * scale;
		batch.draw(frame, x - width / 2, y - height / 2, width, height);
	}
}
