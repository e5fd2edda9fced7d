/*
 * A single shared instance, made on the first getInstance call, owns the AssetManager for menu and
 * UI files. Each getter looks up a file by the same path constant that load queued.
 * getAssetManager hands the manager out for files that have no getter, and dispose releases all of
 * them.
 */
package com.game.core.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Menu and UI assets, queued once by load and fetched from one AssetManager. Each getter needs
 * isLoaded to have returned true.
 */
public final class GameAssets {
	private static final String UI_ATLAS = "ui/ui.atlas";
	private static final String ICON_ATLAS = "ui/icon.atlas";
	private static final String ACTIVATION_ATLAS = "ui/activation.atlas";
	private static final String ACHIEVEMENT_ATLAS = "ui/achievement.atlas";
	private static final String ITEM_ATLAS = "ui/shop/item.atlas";
	private static final String MENU_ATLAS = "ui/mod/menu.atlas";
	private static final String STAGE_ATLAS = "ui/mod/stage.atlas";
	private static final String BUTTON_ANIM_ATLAS = "ui/mod/btnani/anniu.atlas";
	private static final String SCREEN_ANIM_ATLAS = "ui/mod/screenani/ani.atlas";
	private static final String MENU_BACKGROUND = "ui/mod/back.png";
	private static final String MENU_MUSIC = "ui/mod/back.ogg";
	private static final String FONT = "ui/font.fnt";
	private static final String TAP_SOUND = "ui/shop/tap.ogg";
	private static final String PURCHASE_SOUND = "ui/shop/buy.ogg";

	private static GameAssets instance;
	private AssetManager manager;

	public static GameAssets getInstance() {
		if (instance == null) {
			instance = new GameAssets();
		}
		return instance;
	}

	public final void load() {
		// The manager exists only from here on. Calling isLoaded, dispose or any getter before
		// load throws NullPointerException, and a second load call replaces the manager.
		manager = new AssetManager();
		for (String atlas : new String[] { UI_ATLAS, ICON_ATLAS, ACTIVATION_ATLAS, ACHIEVEMENT_ATLAS, ITEM_ATLAS,
				MENU_ATLAS, STAGE_ATLAS, BUTTON_ANIM_ATLAS, SCREEN_ANIM_ATLAS }) {
			// This only queues the atlas; the files are read while isLoaded is being called.
			manager.load(atlas, TextureAtlas.class);
		}
		// The level select pages and the shop read these three straight from the manager.
		for (String texture : new String[] { MENU_BACKGROUND, "ui/mod/backa.png", "ui/mod/backb.png",
				"ui/shop/back.png" }) {
			manager.load(texture, Texture.class);
		}
		manager.load(MENU_MUSIC, Music.class);
		// AssetManager loads the font together with its page images, found relative to the .fnt
		// file.
		manager.load(FONT, BitmapFont.class);
		manager.load(TAP_SOUND, Sound.class);
		manager.load(PURCHASE_SOUND, Sound.class);
	}

	/**
	 * Advances loading by one step; true once everything queued by load is in memory.
	 */
	public final boolean isLoaded() {
		// Call this once a frame while waiting; after it first returns true, later calls keep
		// returning true.
		return manager.update();
	}

	public final void dispose() {
		// Frees every asset the manager loaded, so atlases, textures, sounds, music and the font
		// fetched earlier must not be used after this.
		manager.dispose();
	}

	public final AssetManager getAssetManager() {
		// Used for the textures queued in load that have no getter of their own.
		return manager;
	}

	public final TextureAtlas getUiAtlas() {
		// Every getter returns the manager's one shared copy, so callers must not dispose what
		// they get.
		return manager.get(UI_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getIconAtlas() {
		return manager.get(ICON_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getActivationAtlas() {
		return manager.get(ACTIVATION_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getAchievementAtlas() {
		return manager.get(ACHIEVEMENT_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getItemAtlas() {
		return manager.get(ITEM_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getMenuAtlas() {
		return manager.get(MENU_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getStageAtlas() {
		return manager.get(STAGE_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getButtonAnimAtlas() {
		return manager.get(BUTTON_ANIM_ATLAS, TextureAtlas.class);
	}

	public final TextureAtlas getScreenAnimAtlas() {
		return manager.get(SCREEN_ANIM_ATLAS, TextureAtlas.class);
	}

	public final Texture getMenuBackground() {
		return manager.get(MENU_BACKGROUND, Texture.class);
	}

	public final Music getMenuMusic() {
		return manager.get(MENU_MUSIC, Music.class);
	}

	public final BitmapFont getFont() {
		return manager.get(FONT, BitmapFont.class);
	}

	public final Sound getTapSound() {
		return manager.get(TAP_SOUND, Sound.class);
	}

	public final Sound getPurchaseSound() {
		return manager.get(PURCHASE_SOUND, Sound.class);
	}
}
