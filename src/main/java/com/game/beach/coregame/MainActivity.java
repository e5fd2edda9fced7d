package com.game.beach.coregame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;
import com.game.app.Director;
import com.game.app.GameData;
import com.game.app.GameListener;
import com.game.beach.billing.BillingStore;
import com.game.core.util.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The platform side of the game: opens the window, keeps the saved game in a properties file and
 * asks the store for payments. The file is ~/.beach-shooter/save.properties unless the system
 * property beach.save names another.
 */
public final class MainActivity implements GameListener {
	/**
	 * This is set in main before the application starts; the window listener and Director reach
	 * the platform through it.
	 */
	public static MainActivity instance;
	// Gold each of the store dialog's four packs buys; index 0 is unused.
	private static final int[] GOLD_PACKS = { 0, 2000, 6000, 15000, 40000 };

	public static void main(String[] args) {
		instance = new MainActivity();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Beach Shooter");
		config.setWindowedMode(840, 480);
		// The battle advances a step per frame, at the 60 frames a second of a phone.
		config.setForegroundFPS(60);
		// Closing the window keeps the game as it is, as leaving the app does on a phone.
		config.setWindowListener(new Lwjgl3WindowAdapter() {
			@Override
			public boolean closeRequested() {
				// Saves the game; returning true lets the window close.
				instance.onSettingsChanged(GameData.getInstance());
				return true;
			}
		});
		new Lwjgl3Application(new Director(instance), config);
	}

	/**
	 * The property is read on every call, so loading and saving use the same path.
	 */
	private static File saveFile() {
		return new File(System.getProperty("beach.save",
				System.getProperty("user.home") + "/.beach-shooter/save.properties"));
	}

	/**
	 * Reports true to the callback only when the store took the payment. Items 1 to 4 are gold
	 * packs, granted here; 5 and 6 (rifle 10 and shell 15) are unlocked by the callback.
	 */
	public final void setPaymentListener(int item, Callback callback) {
		// Only a paid gold pack is credited, and the file is written at once. For example, a paid
		// item 3 adds 15000 gold. Other items never index GOLD_PACKS.
		boolean paid = BillingStore.pay(item);
		if (paid && item >= 1 && item <= 4) {
			GameData.getInstance().setGold(GameData.getInstance().getGold() + GOLD_PACKS[item]);
			onSettingsChanged(GameData.getInstance());
		}
		// The callback runs for every item, paid or not.
		callback.onComplete(Boolean.valueOf(paid));
	}

	/**
	 * Runs before libGDX starts, so it reads the file with plain Java I/O. A missing file keeps
	 * the defaults. Progress is loaded before the claimed marks, which would stop setProgress.
	 */
	@Override
	public final void onInit(GameData data) {
		File file = saveFile();
		// On a first run there is no file, so the defaults stay.
		if (!file.exists()) {
			return;
		}
		Properties save = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			save.load(in);
		} catch (IOException e) {
			System.err.println("Cannot read the saved game: " + e);
			// A file that cannot be read also keeps the defaults.
			return;
		}
		// Every number key must be present, because parsing a missing one throws. A missing flag
		// reads as false.
		data.setHealth(Float.parseFloat(save.getProperty("health")));
		data.setLevel(number(save, "level"));
		data.setUnlockedStage(number(save, "unlocked"));
		data.setGold(number(save, "gold"));
		data.setBullets(number(save, "bullets"));
		data.setReserveBullets(number(save, "reserve"));
		data.setShells(number(save, "shells"));
		data.setSupportCount(number(save, "supports"));
		data.setEquippedRifle(number(save, "rifle"));
		data.setEquippedShell(number(save, "shell"));
		data.setGiftDay(number(save, "giftDay"));
		data.setLastGiftTime(Long.parseLong(save.getProperty("giftTime")));
		data.setMode(number(save, "mode"));
		data.setSound(flag(save, "sound"));
		data.setAllWeaponsUnlocked(flag(save, "allWeapons"));
		data.setInfiniteAmmo(flag(save, "infinite"));
		data.setFullVersion(flag(save, "activated"));
		data.setTiltEnabled(flag(save, "tilt"));
		data.setOpenedShop(flag(save, "openedShop"));
		data.setFirstStageHidden(flag(save, "firstStageHidden"));
		data.setRated(flag(save, "rated"));
		data.setAdsEnabled(flag(save, "ads"));
		data.setTutorialDone(flag(save, "tutorial"));
		data.setHintsEnabled(flag(save, "hints"));
		// The loop bounds and key names must match onSettingsChanged, which writes the same keys.
		for (int index = 0; index < 16; index++) {
			data.setUnlocked(index, flag(save, "owned" + index));
		}
		for (int index = 0; index <= 32; index++) {
			data.setStars(index, save.getProperty("stars" + index));
		}
		// For each entry, progress is set before its claimed mark.
		for (int index = 0; index < GameData.ENTRY_COUNT; index++) {
			data.setProgress(index, number(save, "progress" + index));
			data.setRewardClaimed(index, flag(save, "claimed" + index));
		}
	}

	private static int number(Properties save, String key) {
		return Integer.parseInt(save.getProperty(key));
	}

	private static boolean flag(Properties save, String key) {
		return Boolean.parseBoolean(save.getProperty(key));
	}

	@Override
	public final void onSettingsChanged(GameData data) {
		Properties save = new Properties();
		save.setProperty("health", String.valueOf(data.getHealth()));
		save.setProperty("level", String.valueOf(data.getLevel()));
		save.setProperty("unlocked", String.valueOf(data.getUnlockedStage()));
		save.setProperty("gold", String.valueOf(data.getGold()));
		save.setProperty("bullets", String.valueOf(data.getBullets()));
		save.setProperty("reserve", String.valueOf(data.getReserveBullets()));
		save.setProperty("shells", String.valueOf(data.getShells()));
		save.setProperty("supports", String.valueOf(data.getSupportCount()));
		save.setProperty("rifle", String.valueOf(data.getEquippedRifle()));
		save.setProperty("shell", String.valueOf(data.getEquippedShell()));
		save.setProperty("giftDay", String.valueOf(data.getGiftDay()));
		save.setProperty("giftTime", String.valueOf(data.getLastGiftTime()));
		save.setProperty("mode", String.valueOf(data.getMode()));
		// Some keys pair getters and setters with different names: infinite and activated.
		save.setProperty("sound", String.valueOf(data.isSoundOn()));
		save.setProperty("allWeapons", String.valueOf(data.isAllWeaponsUnlocked()));
		save.setProperty("infinite", String.valueOf(data.hasInfiniteBullets()));
		save.setProperty("activated", String.valueOf(data.isActivated()));
		save.setProperty("tilt", String.valueOf(data.isTiltEnabled()));
		save.setProperty("openedShop", String.valueOf(data.hasOpenedShop()));
		save.setProperty("firstStageHidden", String.valueOf(data.isFirstStageHidden()));
		save.setProperty("rated", String.valueOf(data.isRated()));
		save.setProperty("ads", String.valueOf(data.isAdsEnabled()));
		save.setProperty("tutorial", String.valueOf(data.isTutorialDone()));
		save.setProperty("hints", String.valueOf(data.isHintsEnabled()));
		// These bounds must match onInit: 16 owned flags, stars 0 to 32, and ENTRY_COUNT entries.
		for (int index = 0; index < 16; index++) {
			save.setProperty("owned" + index, String.valueOf(data.isOwned(index)));
		}
		for (int index = 0; index <= 32; index++) {
			save.setProperty("stars" + index, data.getStageStars(index));
		}
		for (int index = 0; index < GameData.ENTRY_COUNT; index++) {
			save.setProperty("progress" + index, String.valueOf(data.getProgress(index)));
			save.setProperty("claimed" + index, String.valueOf(data.isRewardClaimed(index)));
		}
		File file = saveFile();
		// mkdirs creates the save folder on the first save and does nothing if it already exists.
		file.getParentFile().mkdirs();
		// The whole file is rewritten each time. A failure is only logged, and the game goes on.
		try (OutputStream out = new FileOutputStream(file)) {
			save.store(out, "saved game");
		} catch (IOException e) {
			System.err.println("Cannot save the game: " + e);
		}
	}

	@Override
	public final void onExit() {
		// Nothing is saved here; closing the window saves through closeRequested.
		System.out.println("MainActivity: exit");
	}
}
