package com.game.app;

import com.game.achievement.AchievementData;

public final class GameData {
    /**
     * Sizes the locked and progress arrays. Every achievement index must stay below this length.
     */
    public static final int ENTRY_COUNT = AchievementData.achievementIds.length;
    /**
     * Must be declared after ENTRY_COUNT. That value is not a compile-time constant, so a
     * constructor running earlier would see 0 and allocate empty arrays.
     */
    private static GameData instance = new GameData();
    private float volume;
    private int level;
    private int highScore;
    private int counter;
    private long lastPlayed;
    private boolean sound;
    private boolean rated;
    private boolean adsEnabled;
    private boolean allEnabled;
    private boolean tutorialDone;
    private int countdown;
    private int fontSize = 14;
    private int maxFps = 99;
    private int brushSize = 5;
    private int difficulty = 1;
    private boolean hintsEnabled = true;
    private int mode;
    private int tileSize = 1025;
    private boolean[] locked = new boolean[ENTRY_COUNT];
    private int[] progress = new int[ENTRY_COUNT];
    private boolean[] flags = new boolean[16];
    private String[] labels = new String[33];
    // The shell owned from the start is equipped by default.
    private int equippedShell = 11;
    private boolean infiniteAmmo;
    private boolean activated;
    private boolean tiltEnabled;
    private float accuracy;
    private boolean openedShop;
    private boolean firstStageHidden;
    private boolean revived;
    private boolean restartRequested;

    /**
     * Requires at least 21 achievement entries, or class initialization fails on the progress
     * writes below.
     */
    private GameData() {
        // Fills all 33 labels with three spaces, so getStageStars returns null only after
        // setStars(null).
        for (int index = 0; index <= 32; index++) {
            this.labels[index] = "   ";
        }
        this.flags[1] = true;
        this.flags[11] = true;
        this.progress[18] = 2;
        this.progress[19] = 2;
        this.progress[20] = 2;
        this.counter = 0;
        this.mode = 0;
        this.volume = 100;
        this.maxFps = 99;
        // Starts one day in the past.
        this.lastPlayed = (System.currentTimeMillis() - 86400000L);
        this.countdown = 0;
        this.tutorialDone = false;
    }

    public static GameData getInstance() {
        return instance;
    }

    public final void setHealth(float volume) {
        // Only the upper end is clamped. 150 is stored as 100, and negative values are stored as
        // given.
        if (volume > 100.0F) {
            volume = 100.0F;
        }
        this.volume = volume;
    }

    public final void setGiftDay(int counter) {
        this.counter = counter;
    }

    public final void setStars(int index, String label) {
        this.labels[index] = label;
    }

    public final void setUnlocked(int index, boolean value) {
        this.flags[index] = value;
    }

    public final void setLastGiftTime(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    /**
     * Passing false leaves the flags as they are and does not reset them.
     */
    public final void setAllWeaponsUnlocked(boolean allEnabled) {
        this.allEnabled = allEnabled;
        if (allEnabled) {
            for (int index = 0; index <= 15; index++) {
                this.flags[index] = true;
            }
        }
    }

    // Returns true when the new value reaches the target, which is then stored capped.
    public final boolean setProgress(int index, int value) {
        if (!this.locked[index] && (this.progress[index] != AchievementData.achievementTargets[index])) {
            this.progress[index] = value;
            if (value >= AchievementData.achievementTargets[index]) {
                this.progress[index] = AchievementData.achievementTargets[index];
                return true;
            }
        }
        return false;
    }

    public final int getGiftDay() {
        return this.counter;
    }

    public final void setSound(boolean sound) {
        this.sound = sound;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setRewardClaimed(int index, boolean locked) {
        this.locked[index] = locked;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setHintsEnabled(boolean hintsEnabled) {
        this.hintsEnabled = hintsEnabled;
    }

    public final void setUnlockedLevel(int highScore) {
        this.highScore = highScore;
    }

    public final int getUnlockedStage() {
        return this.highScore;
    }

    public final void setCurrentWeapon(int difficulty) {
        this.difficulty = difficulty;
    }

    public final void setTutorialDone(boolean tutorialDone) {
        this.tutorialDone = tutorialDone;
    }

    public final float getHealth() {
        return this.volume;
    }

    public final void setRated(boolean rated) {
        this.rated = rated;
    }

    public final void setShells(int fontSize) {
        this.fontSize = fontSize;
    }

    public final int getEquippedRifle() {
        return this.difficulty;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public final void setReserveBullets(int maxFps) {
        this.maxFps = maxFps;
    }

    public final int getShells() {
        return this.fontSize;
    }

    public final void setSupportCount(int brushSize) {
        this.brushSize = brushSize;
    }

    public final int getReserveBullets() {
        return this.maxFps;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getSupportCount() {
        return this.brushSize;
    }

    public final void setGold(int tileSize) {
        this.tileSize = tileSize;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Valid indexes run from 0 to 15; any other index throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isOwned(int index) {
        return this.flags[index];
    }

    public final int getGold() {
        return this.tileSize;
    }

    /**
     * Valid indexes run from 0 to 32.
     */
    public final String getStageStars(int index) {
        return this.labels[index];
    }

    public final int getProgress(int index) {
        return this.progress[index];
    }

    public final boolean hasBullets500() {
        return this.allEnabled;
    }

    public final boolean isSoundOn() {
        return this.sound;
    }

    /**
     * A locked entry never counts as complete, even when its progress equals the target.
     */
    public final boolean isAchievementDone(int index) {
        return !this.locked[index] && (this.progress[index] == AchievementData.achievementTargets[index]);
    }

    public final boolean isHintsEnabled() {
        return this.hintsEnabled;
    }

    public final boolean isRewardClaimed(int index) {
        return this.locked[index];
    }

    public final void setBullets(int countdown) {
        this.countdown = countdown;
    }

    /**
     * With allEnabled set, the flags are not consulted at all. Otherwise indexes 0 to 14 are
     * checked.
     */
    public final boolean allFlagsSet() {
        if (!this.allEnabled) {
            for (int index = 0; index < 15; index++) {
                if (!this.flags[index]) {
                    return false;
                }
            }
        }
        return true;
    }

    public final long getLastRewardTime() {
        return this.lastPlayed;
    }

    public final int getBullets() {
        return this.countdown;
    }

    public final boolean isTutorialDone() {
        return this.tutorialDone;
    }

    public final boolean isRated() {
        return this.rated;
    }

    public final boolean isAdsEnabled() {
        return this.adsEnabled;
    }

    public final int getEquippedShell() {
        return this.equippedShell;
    }

    public final void setCurrentEquipment(int equippedShell) {
        this.equippedShell = equippedShell;
    }

    public final boolean hasInfiniteBullets() {
        return this.infiniteAmmo;
    }

    public final void setInfiniteAmmo(boolean infiniteAmmo) {
        this.infiniteAmmo = infiniteAmmo;
    }

    public final boolean isActivated() {
        return this.activated;
    }

    public final void setFullVersion(boolean activated) {
        this.activated = activated;
    }

    public final boolean isTiltEnabled() {
        return this.tiltEnabled;
    }

    public final void setTiltEnabled(boolean tiltEnabled) {
        this.tiltEnabled = tiltEnabled;
    }

    /**
     * Hits in percent of the shots fired in the last battle, 0 to 100.
     */
    public final float getAccuracy() {
        return this.accuracy;
    }

    public final void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public final boolean hasOpenedShop() {
        return this.openedShop;
    }

    public final void setOpenedShop(boolean openedShop) {
        this.openedShop = openedShop;
    }

    public final boolean isFirstStageHidden() {
        return this.firstStageHidden;
    }

    public final void setFirstStageHidden(boolean firstStageHidden) {
        this.firstStageHidden = firstStageHidden;
    }

    public final void setRevived(boolean revived) {
        this.revived = revived;
    }

    public final void setRestartRequested(boolean restartRequested) {
        this.restartRequested = restartRequested;
    }

    // The objective holds while the player is still alive.
    public final boolean isObjectiveComplete() {
        return this.volume > 0;
    }
}
