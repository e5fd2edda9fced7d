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

    /**
     * Requires at least 21 achievement entries, or class initialization fails on the progress
     * writes below.
     */
    private GameData() {
        // Fills all 33 labels with three spaces, so getLabel returns null only after
        // setLabel(null).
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

    public final void setVolume(float volume) {
        // Only the upper end is clamped. 150 is stored as 100, and negative values are stored as
        // given.
        if (volume > 100.0F) {
            volume = 100.0F;
        }
        this.volume = volume;
    }

    public final void setCounter(int counter) {
        this.counter = counter;
    }

    public final void setLabel(int index, String label) {
        this.labels[index] = label;
    }

    public final void setFlag(int index, boolean value) {
        this.flags[index] = value;
    }

    public final void setLastPlayed(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    /**
     * Passing false leaves the flags as they are and does not reset them.
     */
    public final void setAllEnabled(boolean allEnabled) {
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

    public final int getCounter() {
        return this.counter;
    }

    public final void setSound(boolean sound) {
        this.sound = sound;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setLocked(int index, boolean locked) {
        this.locked[index] = locked;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setHintsEnabled(boolean hintsEnabled) {
        this.hintsEnabled = hintsEnabled;
    }

    public final void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    public final int getHighScore() {
        return this.highScore;
    }

    public final void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public final void setTutorialDone(boolean tutorialDone) {
        this.tutorialDone = tutorialDone;
    }

    public final float getVolume() {
        return this.volume;
    }

    public final void setRated(boolean rated) {
        this.rated = rated;
    }

    public final void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public final int getDifficulty() {
        return this.difficulty;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public final void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    public final int getMaxFps() {
        return this.maxFps;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getBrushSize() {
        return this.brushSize;
    }

    public final void setTileSize(int tileSize) {
        this.tileSize = tileSize;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Valid indexes run from 0 to 15; any other index throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isFlag(int index) {
        return this.flags[index];
    }

    public final int getTileSize() {
        return this.tileSize;
    }

    /**
     * Valid indexes run from 0 to 32.
     */
    public final String getLabel(int index) {
        return this.labels[index];
    }

    public final int getProgress(int index) {
        return this.progress[index];
    }

    public final boolean isAllEnabled() {
        return this.allEnabled;
    }

    public final boolean isSound() {
        return this.sound;
    }

    /**
     * A locked entry never counts as complete, even when its progress equals the target.
     */
    public final boolean isComplete(int index) {
        return !this.locked[index] && (this.progress[index] == AchievementData.achievementTargets[index]);
    }

    public final boolean isHintsEnabled() {
        return this.hintsEnabled;
    }

    public final boolean isLocked(int index) {
        return this.locked[index];
    }

    public final void setCountdown(int countdown) {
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

    public final long getLastPlayed() {
        return this.lastPlayed;
    }

    public final int getCountdown() {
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
}
