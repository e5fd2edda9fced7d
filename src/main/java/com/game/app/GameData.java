/*
 * Holds one process-wide record of the player's state, reached through getInstance(), which
 * Director hands to its listener on init and when settings change. Most members read or store one
 * field without checks. The indexed ones read arrays sized at construction, so an index outside
 * owned (0 to 15), stageStars (0 to 32) or the achievement arrays (below ENTRY_COUNT) throws
 * ArrayIndexOutOfBoundsException. Achievement state moves through setProgress, isAchievementDone
 * and setRewardClaimed, which all compare against AchievementData.achievementTargets.
 */
package com.game.app;

import com.game.achievement.AchievementData;

public final class GameData {
    /**
     * Sizes the rewardClaimed and progress arrays. Every achievement index must stay below this
     * length.
     */
    public static final int ENTRY_COUNT = AchievementData.achievementIds.length;
    /**
     * Created eagerly during class initialisation, so every getInstance() call returns this same
     * object; no member replaces it.
     */
    private static GameData instance = new GameData();
    private float health;
    private int level;
    private int unlockedStage;
    private int giftDay;
    private long lastGiftTime;
    private boolean sound;
    private boolean rated;
    private boolean adsEnabled;
    private boolean allWeaponsUnlocked;
    private boolean tutorialDone;
    private int bullets;
    private int shells = 14;
    private int reserveBullets = 99;
    private int supportCount = 5;
    private int equippedRifle = 1;
    private boolean hintsEnabled = true;
    private int mode;
    private int gold = 1025;
    private boolean[] rewardClaimed = new boolean[ENTRY_COUNT];
    private int[] progress = new int[ENTRY_COUNT];
    /**
     * Ownership flags, one per index. The constructor sets indexes 1 and 11, which match the
     * default equippedRifle and equippedShell.
     */
    private boolean[] owned = new boolean[16];
    private String[] stageStars = new String[33];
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
     * Runs once, from the static initializer and after the field initializers, so where both set a
     * field its assignment is the one that holds.
     */
    private GameData() {
        // Fills all 33 stageStars with three spaces, so getStageStars returns null only after
        // setStars(null).
        for (int index = 0; index <= 32; index++) {
            this.stageStars[index] = "   ";
        }
        this.owned[1] = true;
        this.owned[11] = true;
        // These three achievement entries start at progress 2 rather than 0, so ENTRY_COUNT must
        // exceed 20 or building the instance throws.
        this.progress[18] = 2;
        this.progress[19] = 2;
        this.progress[20] = 2;
        this.giftDay = 0;
        this.mode = 0;
        this.health = 100;
        this.reserveBullets = 99;
        // Starts one day in the past.
        this.lastGiftTime = (System.currentTimeMillis() - 86400000L);
        this.bullets = 0;
        this.tutorialDone = false;
    }

    public static GameData getInstance() {
        return instance;
    }

    /**
     * Caps only the upper end: 120 is stored as 100, while a negative value is kept as is, which
     * makes isObjectiveComplete false.
     */
    public final void setHealth(float health) {
        if (health > 100.0F) {
            health = 100.0F;
        }
        this.health = health;
    }

    public final void setGiftDay(int giftDay) {
        this.giftDay = giftDay;
    }

    /**
     * Stores the string as given, including null.
     */
    public final void setStars(int index, String stars) {
        this.stageStars[index] = stars;
    }

    /**
     * Changes one flag without touching allWeaponsUnlocked, so clearing a flag here still leaves
     * allFlagsSet true while that mode is on.
     */
    public final void setUnlocked(int index, boolean value) {
        this.owned[index] = value;
    }

    public final void setLastGiftTime(long lastGiftTime) {
        this.lastGiftTime = lastGiftTime;
    }

    /**
     * Passing false leaves the owned flags as they are and does not reset them.
     */
    public final void setAllWeaponsUnlocked(boolean allWeaponsUnlocked) {
        this.allWeaponsUnlocked = allWeaponsUnlocked;
        if (allWeaponsUnlocked) {
            // Marks all 16 flags, one more than allFlagsSet checks.
            for (int index = 0; index <= 15; index++) {
                this.owned[index] = true;
            }
        }
    }

    // Returns true when the new value reaches the target, which is then stored capped.
    public final boolean setProgress(int index, int value) {
        // Updates are ignored once the reward is claimed or once progress already equals the
        // target. With target 10 and progress 7, setProgress(i, 12) stores 10 and returns true,
        // and a later call changes nothing and returns false. A smaller value, say 5 after 7,
        // overwrites the progress without returning true.
        if (!this.rewardClaimed[index] && (this.progress[index] != AchievementData.achievementTargets[index])) {
            this.progress[index] = value;
            if (value >= AchievementData.achievementTargets[index]) {
                this.progress[index] = AchievementData.achievementTargets[index];
                return true;
            }
        }
        return false;
    }

    public final int getGiftDay() {
        return this.giftDay;
    }

    public final void setSound(boolean sound) {
        this.sound = sound;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Claiming freezes the entry: setProgress ignores it and isAchievementDone reports false.
     * Setting it back to false lets both use the stored progress again.
     */
    public final void setRewardClaimed(int index, boolean claimed) {
        this.rewardClaimed[index] = claimed;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setHintsEnabled(boolean hintsEnabled) {
        this.hintsEnabled = hintsEnabled;
    }

    public final void setUnlockedStage(int unlockedStage) {
        this.unlockedStage = unlockedStage;
    }

    public final int getUnlockedStage() {
        return this.unlockedStage;
    }

    /**
     * Stored without checking owned.
     */
    public final void setEquippedRifle(int equippedRifle) {
        this.equippedRifle = equippedRifle;
    }

    public final void setTutorialDone(boolean tutorialDone) {
        this.tutorialDone = tutorialDone;
    }

    public final float getHealth() {
        return this.health;
    }

    public final void setRated(boolean rated) {
        this.rated = rated;
    }

    public final void setShells(int shells) {
        this.shells = shells;
    }

    public final int getEquippedRifle() {
        return this.equippedRifle;
    }

    public final void setAdsEnabled(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    public final void setReserveBullets(int reserveBullets) {
        this.reserveBullets = reserveBullets;
    }

    public final int getShells() {
        return this.shells;
    }

    public final void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public final int getReserveBullets() {
        return this.reserveBullets;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getSupportCount() {
        return this.supportCount;
    }

    /**
     * No lower bound is enforced; a negative amount is stored as given.
     */
    public final void setGold(int gold) {
        this.gold = gold;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Reads the flag alone and does not consult allWeaponsUnlocked, though
     * setAllWeaponsUnlocked(true) has already set every flag.
     */
    public final boolean isOwned(int index) {
        return this.owned[index];
    }

    public final int getGold() {
        return this.gold;
    }

    /**
     * Returns three spaces for a stage that was never set, or whatever setStars last stored.
     */
    public final String getStageStars(int index) {
        return this.stageStars[index];
    }

    public final int getProgress(int index) {
        return this.progress[index];
    }

    public final boolean isAllWeaponsUnlocked() {
        return this.allWeaponsUnlocked;
    }

    public final boolean isSoundOn() {
        return this.sound;
    }

    /**
     * A claimed entry never counts as complete, even when its progress equals the target.
     */
    public final boolean isAchievementDone(int index) {
        // Progress that setProgress capped at the target reports true here until
        // setRewardClaimed(index, true) is called, after which it reports false.
        return !this.rewardClaimed[index] && (this.progress[index] == AchievementData.achievementTargets[index]);
    }

    public final boolean isHintsEnabled() {
        return this.hintsEnabled;
    }

    public final boolean isRewardClaimed(int index) {
        return this.rewardClaimed[index];
    }

    public final void setBullets(int bullets) {
        this.bullets = bullets;
    }

    /**
     * With allWeaponsUnlocked set, the owned flags are not consulted at all. Otherwise indexes 0
     * to 14 are checked.
     */
    public final boolean allFlagsSet() {
        // Index 15 never affects the result.
        if (!this.allWeaponsUnlocked) {
            for (int index = 0; index < 15; index++) {
                if (!this.owned[index]) {
                    return false;
                }
            }
        }
        return true;
    }

    public final long getLastGiftTime() {
        return this.lastGiftTime;
    }

    public final int getBullets() {
        return this.bullets;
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

    /**
     * No check ties this to owned; any int is stored.
     */
    public final void setEquippedShell(int equippedShell) {
        this.equippedShell = equippedShell;
    }

    /**
     * Reads infiniteAmmo, which setInfiniteAmmo sets.
     */
    public final boolean hasInfiniteBullets() {
        return this.infiniteAmmo;
    }

    public final void setInfiniteAmmo(boolean infiniteAmmo) {
        this.infiniteAmmo = infiniteAmmo;
    }

    public final boolean isActivated() {
        return this.activated;
    }

    /**
     * Sets the activated flag that isActivated reads.
     */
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

    /**
     * Stored without clamping, so the caller must keep it within 0 to 100.
     */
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
        // Health of exactly 0 counts as not complete.
        return this.health > 0;
    }
}
