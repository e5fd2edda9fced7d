package com.game.core.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Battle assets. loadGame queues them, isLoaded advances the loading, unloadGame frees them when
 * the battle ends. Animations are read from "name.sprite" over the atlas of their folder, so
 * "enemy/enemy3" uses enemy/enemy.atlas.
 */
public final class Assets {
	private static final String GAME_ATLAS = "battle/game.atlas";
	private static final String EFFECT_ATLAS = "battle/effect.atlas";
	private static final String DIALOG_ATLAS = "battle/dialog.atlas";
	private static final String REWARD_TEXTURE = "battle/reward.png";
	private static final String GAME_MUSIC = "battle/game.ogg";
	private static final String WIN_SOUND = "battle/win.ogg";

	private static Assets instance;
	private AssetManager manager = new AssetManager();

	public static Assets getInstance() {
		if (instance == null) {
			// Created on first use, and the same instance is returned after that.
			instance = new Assets();
		}
		return instance;
	}

	public final void loadGame() {
		manager.load(GAME_ATLAS, TextureAtlas.class);
		manager.load(EFFECT_ATLAS, TextureAtlas.class);
		manager.load(DIALOG_ATLAS, TextureAtlas.class);
		manager.load(REWARD_TEXTURE, Texture.class);
		manager.load(GAME_MUSIC, Music.class);
		manager.load(WIN_SOUND, Sound.class);
		// Only the gun's atlas is queued here. Other animations' atlases load on their first
		// getAnimation call.
		loadAnimation("gun/gun");
	}

	public final void unloadGame() {
		// Clears everything, including assets pulled in by load, so the getters need loadGame
		// again afterwards.
		manager.clear();
	}

	/**
	 * Advances loading by one step; true once everything queued is in memory.
	 */
	public final boolean isLoaded() {
		// One loading step on the calling thread. Call it each frame until it returns true.
		return manager.update();
	}

	public final AssetManager getManager() {
		return manager;
	}

	private static String atlasOf(String name) {
		// "enemy/enemy3" gives folder "enemy" and so "enemy/enemy.atlas". "a/b/c" gives
		// "a/b/b.atlas". The name must contain '/', or substring throws.
		String folder = name.substring(0, name.lastIndexOf('/'));
		return folder + "/" + folder.substring(folder.lastIndexOf('/') + 1) + ".atlas";
	}

	/**
	 * Queues the atlas an animation draws from.
	 */
	public final void loadAnimation(String name) {
		manager.load(atlasOf(name), TextureAtlas.class);
	}

	/**
	 * A new animation each call, so every unit keeps its own frame.
	 */
	public final SpriteAnimation getAnimation(String name) {
		// If the atlas was not queued, this call blocks until it is loaded.
		return new SpriteAnimation(name + ".sprite", load(atlasOf(name), TextureAtlas.class));
	}

	// Loads a file on first use, so sounds named by path need no queueing.
	private <T> T load(String path, Class<T> type) {
		if (!manager.isLoaded(path, type)) {
			manager.load(path, type);
			// finishLoadingAsset blocks until this one file is in memory, then get can return it.
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, type);
	}

	public final Sound getSound(String path) {
		return load(path, Sound.class);
	}

	public final Music getMusic(String path) {
		return load(path, Music.class);
	}

	public final TextureAtlas getAtlas() {
		// Needs loadGame and isLoaded to have returned true. AssetManager.get throws for an asset
		// that is not loaded.
		return manager.get(GAME_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getEffectAtlas() {
		return manager.get(EFFECT_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getDialogAtlas() {
		return manager.get(DIALOG_ATLAS, TextureAtlas.class);
	}

	/**
	 * The reward panel's sheet: panel, buttons and star images cut by pixel rectangles.
	 */
	public final Texture getTexture() {
		return manager.get(REWARD_TEXTURE, Texture.class);
	}

	public final Music getMusic() {
		return manager.get(GAME_MUSIC, Music.class);
	}

	public final Sound getSound() {
		return manager.get(WIN_SOUND, Sound.class);
	}
}
