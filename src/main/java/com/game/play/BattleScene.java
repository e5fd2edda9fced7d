/*
 * Runs one battle level: a wave manager queues enemies through spawnUnit, and each render call
 * draws the scrolled background, effects, units, projectiles, the active weapon view and overlays,
 * then advances every list. Units and effects created during a frame wait in pending lists and
 * join the live lists only after the update pass. The active weapon is one of two BattleState
 * objects, gun and bomb, swapped through fade callbacks that set currentState. Ammo, health, gold
 * and achievement counts live in the shared GameData instance. The constructor only queues assets,
 * so load must run after asset loading finishes and before the first render.
 */
package com.game.play;

import com.game.app.GameData;
import com.game.core.play.effect.CoinEffect;
import com.game.core.play.effect.Effect;
import com.game.core.play.effect.ExplosionEffect;
import com.game.core.play.effect.SmokeEffect;
import com.game.core.play.enemy.AudioSettings;
import com.game.core.play.enemy.BombDropper;
import com.game.core.play.enemy.BossEnemy;
import com.game.core.play.enemy.BossTankUnit;
import com.game.core.play.enemy.CountdownEnemy;
import com.game.core.play.enemy.DrawOrderComparator;
import com.game.core.play.enemy.Enemy;
import com.game.core.play.enemy.InfantryUnit;
import com.game.core.play.enemy.JeepUnit;
import com.game.core.play.enemy.MarkerEnemy;
import com.game.core.play.enemy.MechFighterUnit;
import com.game.core.play.enemy.RewardPickup;
import com.game.core.play.enemy.Turret;
import com.game.play.weapon.BattleState;
import com.game.play.weapon.BombState;
import com.game.play.weapon.GunState;
import com.game.play.weapon.Projectile;
import com.game.play.weapon.Transition;
import com.game.core.util.Assets;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class BattleScene {
    private int screenWidth;
    private int screenHeight;

    /**
     * Live enemies, updated and drawn each frame and re-sorted with depthComparator after pending
     * units are merged.
     */
    private ArrayList units;
    /**
     * Units spawned since the last merge; they join units only at the end of the update pass, so
     * the backward update loop never sees a list that grew under it.
     */
    private ArrayList pendingUnits;
    /**
     * Live effects of both layers; isBehindUnits decides at draw time whether each one goes under
     * or over the units.
     */
    private ArrayList effectsBelow;
    private ArrayList pendingEffects;
    private ArrayList projectiles;
    private FadingImageEffects hitOverlays;
    /**
     * Light damage taken since the last hit overlay; reaching 5 adds a flash and resets it, and a
     * heavy hit also resets it.
     */
    private float damageSinceFlash;
    private ReloadIndicator reloadIndicator;
    private HintArrow hintArrow;
    private boolean paused;
    private boolean hidden;
    /**
     * Counts dead units other than CountdownEnemy and RewardPickup, and is passed to showResult
     * when the level is won.
     */
    private int killCount;
    private DrawOrderComparator depthComparator;

    GameData gameData;

    private GameScreen screen;

    private WaveManager waveController;

    /**
     * The two weapon states and currentState are package visible so the fade listeners can switch
     * which one is active.
     */
    BattleState gunState;
    BattleState bombState;
    BattleState currentState;
    private Texture background;

    /**
     * The lists, indicator and arrow are created in load, so load must run before render, fire
     * or any spawn call.
     */
    public BattleScene(int width, int height, GameScreen screen) {
        gameData = GameData.getInstance();
        screenWidth = width;
        screenHeight = height;
        this.screen = screen;
        // The world is a fixed 1654 by 1200 area; spawnBomb uses it to place its effect at x 827
        // and y 1200.
        worldWidth = 1654;
        worldHeight = 1200;
        waveController = new WaveManager(this);
        waveController.load(gameData.getLevel());
        // This only queues the background texture; load fetches it from the manager, so loading
        // has to finish first.
        Assets.getInstance().getManager().load(waveController.getBackground(), Texture.class);
        // Each enemy id the level uses has its animation loaded by path, for example id 3 loads
        // "enemy/enemy3".
        for (Iterator iterator = waveController.getEnemyIds().iterator(); iterator.hasNext(); ) {
            int enemyId = (Integer) iterator.next();
            Assets.getInstance().loadAnimation("enemy/enemy" + enemyId);
        }

        // Both weapon states are built from the equipment in GameData here, but their init calls
        // wait until load.
        gunState = new GunState(gameData.getEquippedRifle(), this);
        bombState = new BombState(gameData.getEquippedShell(), this);
    }

    /**
     * Pools loaded and reserve bullets, then fills the magazine up to the current state's magazine
     * size and keeps the rest in reserve. Example with a 30 round magazine: 7 loaded and 20
     * reserve gives 27 and 0; 7 and 40 gives 30 and 17. With infinite bullets the reserve is then
     * set to 999 whatever the split gave.
     */
    private void updateResources() {
        int total = gameData.getReserveBullets() + gameData.getBullets();
        int capacity = currentState.getMagazineSize();
        gameData.setBullets(0);
        if (total < capacity) {
            gameData.setBullets(total);
            gameData.setReserveBullets(0);
        } else {
            gameData.setBullets(capacity);
            gameData.setReserveBullets(total - capacity);
        }
        if (gameData.hasInfiniteBullets())
            gameData.setReserveBullets(999);
    }

    /**
     * Puts rifle 5 into the gun state with its own animation and fire sound, recomputes ammo
     * against currentState's magazine size, and calls screen.switchWeapon only when the gun is not
     * the current state.
     */
    public final void equipRifle5() {
        gameData.setEquippedRifle(5);
        gunState.reset();
        gunState.setAnimation(Assets.getInstance().getAnimation("gun/gun5"));
        gunState.setFrame(0);
        ((GunState) gunState).setFireSound(Assets.getInstance().getSound("battleSond/gun/5.ogg"));
        updateResources();
        if (currentState != gunState)
            screen.switchWeapon();
    }

    /**
     * Light hits add up toward a flash: hits of 2, 2 and 1 reach 5 on the third and add one flash
     * overlay.
     */
    public final void takeDamage(float damage, boolean heavy) {
        gameData.setHealth(gameData.getHealth() - damage);
        damageSinceFlash += damage;
        if (heavy) {
            damageSinceFlash = 0.0F;
            // A heavy hit resets the damage count toward the next flash and adds a crack, not a
            // flash.
            hitOverlays.addCrack();
        } else if (damageSinceFlash >= 5F) {
            damageSinceFlash = 0.0F;
            hitOverlays.addFlash();
        }
        // Health is clamped so it never goes below zero.
        if (gameData.getHealth() <= 0.0F)
            gameData.setHealth(0.0F);
    }

    public final void reload(int seconds) {
        // With no spare ammo nothing happens: no achievement counts change and no reload starts.
        if (gameData.getReserveBullets() == 0)
            return;
        advanceAchievement(12);
        advanceAchievement(13);
        advanceAchievement(14);
        // The indicator calls this listener once the reload time has passed.
        reloadIndicator.start(seconds, new MagazineReloadListener(this));
    }

    /**
     * The type must index AudioSettings.unitTypes. An unknown type string leaves enemy null,
     * and the next line throws.
     */
    public final void spawnUnit(int type, int x, int y, boolean summoned) {
        Enemy enemy;
        if (AudioSettings.unitTypes[type].equals("Infantry")) {
            enemy = new InfantryUnit(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("RPGInfantry")) {
            enemy = new MarkerEnemy(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("RPGShell")) {
            enemy = new CountdownEnemy(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("Jeep")) {
            enemy = new JeepUnit(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("Parachute")) {
            enemy = new RewardPickup(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("MechFighter")) {
            enemy = new MechFighterUnit(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("Plane")) {
            enemy = new BombDropper(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("Ship")) {
            enemy = new Turret(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("BossTank")) {
            enemy = new BossTankUnit(this, type, x, y);
        } else if (AudioSettings.unitTypes[type].equals("UFO")) {
            enemy = new BossEnemy(this, type, x, y);
        } else {
            enemy = null;
        }
        enemy.setSummoned(summoned);

        pendingUnits.add(enemy);
    }

    public final void addEffect(Effect effect) {
        pendingEffects.add(effect);
    }

    public final void addProjectile(Projectile projectile) {
        projectiles.add(projectile);
    }

    /**
     * Offers the target to units from last to first. The loop stops early only when a BombDropper
     * reports a hit from a target that is not a ScreenTarget; every other hit lets the same target
     * reach the remaining units.
     */
    public final void notifyUnits(Target target) {

        for (int i = units.size() - 1; i >= 0; i--) {
            Enemy enemy = (Enemy) units.get(i);
            if (enemy.hitBy(target) && (enemy instanceof BombDropper) && !(target instanceof ScreenTarget))
                break;
        }

    }

    public final void render(SpriteBatch spritebatch) {

        // Copies a screen-sized region of the background whose corner is the view position minus
        // half the screen, so the view position acts as the camera centre.
        spritebatch.draw(background, 0.0F, 0.0F, currentState.getX() - screenWidth / 2, currentState.getY() - screenHeight / 2, screenWidth, screenHeight);

        // These offsets turn world coordinates into screen ones, flipping y. Example on an 800 by
        // 480 screen with the view at (400, 300): offsetX is 0 and offsetY is 540, so a unit at
        // world y 300 draws at screen y 240, the middle.
        int offsetX = screenWidth / 2 - currentState.getX();
        int offsetY = screenHeight / 2 + currentState.getY();

        // Draw background effects
        for (Iterator iterator = effectsBelow.iterator(); iterator.hasNext(); ) {
            Effect effect = (Effect) iterator.next();
            if (effect.isAlive() && effect.isBehindUnits())
                effect.draw(spritebatch, offsetX + effect.getX(), offsetY - effect.getY());
        }

        // Draw units
        for (Iterator iterator1 = units.iterator(); iterator1.hasNext(); ) {
            Enemy unit = (Enemy) iterator1.next();
            if (!(unit instanceof CountdownEnemy))
                unit.draw(spritebatch, offsetX + unit.getX(), offsetY - unit.getY());
            // A BombDropper whose position lies outside the visible world rectangle gets an edge
            // arrow pointing toward it.
            if ((unit instanceof BombDropper) && !(new Rectangle(currentState.getX() - screenWidth / 2, currentState.getY()
                    - screenHeight / 2, screenWidth, screenHeight)).contains(unit.getX(), unit.getY()))
                hintArrow.draw(spritebatch, unit.getX(), unit.getY(), currentState.getX(), currentState.getY());
        }

        // Draw foreground effects
        for (Iterator iterator2 = effectsBelow.iterator(); iterator2.hasNext(); ) {
            Effect effect = (Effect) iterator2.next();
            if (effect.isAlive() && !effect.isBehindUnits())
                effect.draw(spritebatch, offsetX + effect.getX(), offsetY - effect.getY());
        }

        // Draw countdown units

        for (Iterator iterator3 = units.iterator(); iterator3.hasNext(); ) {
            Enemy countdownUnit = (Enemy) iterator3.next();
            if (countdownUnit instanceof CountdownEnemy)
                countdownUnit.draw(spritebatch, offsetX + countdownUnit.getX(), offsetY - countdownUnit.getY());
        }

        // Draw projectiles
        for (Iterator iterator4 = projectiles.iterator(); iterator4.hasNext(); ) {
            Projectile projectile = (Projectile) iterator4.next();
            projectile.draw(spritebatch, offsetX + projectile.getX(), offsetY - projectile.getY());
        }

        // Draw current state
        currentState.draw(spritebatch, screenWidth);
        
        hitOverlays.render(spritebatch);
        reloadIndicator.render(spritebatch);
        // The reload timer keeps advancing even while the scene is hidden.
        reloadIndicator.update();
        
        // While hidden the frame is drawn but nothing is updated, merged or sorted, and the
        // end-of-level check does not run.
        if (hidden)
            return;

        // Update effects
        int effectCount = effectsBelow.size();
        for (int i = effectCount - 1; i >= 0; i--) {
            Effect effect = (Effect) effectsBelow.get(i);
            if (effect.isAlive())
                effect.update();
            if (!effect.isAlive()) {
                // A coin effect pays its value into gold at the moment it dies.
                if (effect instanceof CoinEffect) {
                    gameData.setGold(gameData.getGold() + ((CoinEffect) effect).getCoinValue());
                }
                effectsBelow.remove(i);
            }
        }

        // Add pending effects
        if (pendingEffects.size() > 0) {
            for (Iterator iterator5 = pendingEffects.iterator(); iterator5.hasNext(); ) {
                Effect pendingEffect = (Effect) iterator5.next();

                effectsBelow.add(pendingEffect);
            }

            pendingEffects.clear();
        }

        // Update projectiles
        int projectileCount = projectiles.size();
        // Projectiles added during this loop land past the starting index, so they first update on
        // the next frame.
        for (int i = projectileCount - 1; i >= 0; i--) {
            Projectile projectile = (Projectile) projectiles.get(i);
            projectile.update();
            if (!projectile.isAlive())
                projectiles.remove(i);
        }

        // Update units
        int unitCount = units.size();
        // Each dead unit is removed; only units not marked summoned advance the wave manager
        // through tick.
        for (int i = unitCount - 1; i >= 0; i--) {
            Enemy unit = (Enemy) units.get(i);
            unit.update();
            if (!unit.isAlive()) {
                if (!(unit instanceof CountdownEnemy) && !(unit instanceof RewardPickup)) {
                    killCount++;
                }
                units.remove(i);

                if (!unit.isSummoned())
                    waveController.tick();
            }
        }

        // Add pending units
        if (pendingUnits.size() > 0) {
            for (Iterator iterator6 = pendingUnits.iterator(); iterator6.hasNext(); ) {
                Enemy pendingUnit = (Enemy) iterator6.next();
                units.add(pendingUnit);
            }

            pendingUnits.clear();
        }

        // Sort units by depth
        Collections.sort(units, depthComparator);

        // The counts were taken before this frame's removals, so the level ends only on a frame
        // that began with nothing left after the last spawn. An incomplete objective restarts the
        // level; otherwise the result screen gets killCount.
        if (waveController.getSpawnedCount() == waveController.getTotalCount() && effectCount == 0 && projectileCount == 0 && unitCount == 0) {
            if (gameData.isObjectiveComplete() == false) {
                screen.restart();
            } else {
                screen.showResult(killCount);
            }
        }
    }

    public final void setPaused(boolean state) {
        paused = state;
    }

    public final void setHidden(boolean state) {
        hidden = state;
    }

    // True when the point lies in the far corner region of the screen
    public final boolean isInButtonArea(int x, int y) {
        // Example on an 800 by 480 screen: x must lie between 560 and 800 and y above 336, both
        // bounds exclusive.
        return x > screenWidth * 0.7F && x < screenWidth && y > screenHeight * 0.7F && y > 0;
    }

    /**
     * Returns true at the first unit whose intersects reports overlap; an empty unit list gives
     * false.
     */
    public final boolean collidesWith(Rectangle rectangle) {
        boolean result = false;
        for (Iterator iterator = units.iterator(); iterator.hasNext(); ) {
            Enemy enemy = (Enemy) iterator.next();
            if (enemy.intersects(rectangle)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * The order matters: currentState must be the gun before updateResources reads its magazine
     * size, and startFirstWave runs last, once every list and the indicator exist. Health resets
     * to 100 and kills to 0 on each load.
     */
    public final void load() {
        background = Assets.getInstance().getManager().get(waveController.getBackground(), Texture.class);
        units = new ArrayList();
        pendingUnits = new ArrayList();
        effectsBelow = new ArrayList();
        pendingEffects = new ArrayList();
        projectiles = new ArrayList();
        hitOverlays = new FadingImageEffects(this);
        hintArrow = new HintArrow(this);
        gunState.init();
        bombState.init();

        currentState = gunState;
        updateResources();
        gameData.setHealth(100F);
        killCount = 0;

        reloadIndicator = new ReloadIndicator(this);
        depthComparator = new DrawOrderComparator();

        waveController.startFirstWave();
    }

    /**
     * Raises the stored count for this achievement by one each call.
     */
    public final void advanceAchievement(int id) {
        int count = gameData.getProgress(id);
        // The achievement banner shows only when setProgress returns true.
        if (gameData.setProgress(id, count + 1))
            screen.showAchievement(id);
    }

    public final void setVisible(boolean visible) {
        currentState.setVisible(visible);
    }

    /**
     * Uses one support charge and returns true, or returns false with none left and changes
     * nothing. Levels up to 16 get an explosion and later levels smoke, both centred at the top
     * edge of the world.
     */
    public final boolean spawnBomb() {
        int count = gameData.getSupportCount();
        if (count <= 0) {
            return false;
        }
        advanceAchievement(15);
        advanceAchievement(16);
        advanceAchievement(17);
        gameData.setSupportCount(--count);
        if (gameData.getLevel() <= 16) {
            addEffect(new ExplosionEffect(this, worldWidth / 2, worldHeight));
        } else {
            addEffect(new SmokeEffect(this, worldWidth / 2, worldHeight));
        }
        return true;
    }

    /**
     * Copies the bomb view's position into the gun state so the view does not jump, then fades
     * out; FadeInListener2 makes the gun current and fades it in. Nothing happens if the gun is
     * already current.
     */
    public final void switchToGun() {

        if (currentState instanceof BombState) {
            gunState.setX(currentState.getX());
            gunState.setY(currentState.getY());
            currentState.fade(Transition.FADE_OUT, new FadeInListener2(this));
        }
    }

    /**
     * Mirrors switchToGun: the bomb state takes the gun's position and FadeInListener is handed
     * the fade-out.
     */
    public final void switchToBomb() {

        if (currentState instanceof GunState) {
            bombState.setX(currentState.getX());
            bombState.setY(currentState.getY());
            currentState.fade(Transition.FADE_OUT, new FadeInListener(this));

        }
    }

    /**
     * Tests units from last to first and stops at the first one that reports a hit, so one shot
     * affects at most one unit.
     */
    public final void shootAtCrosshair() {
        for (int i = units.size() - 1; i >= 0; i--) {
            Enemy enemy = (Enemy) units.get(i);
            if (enemy.hitByWeapon(currentState)) {
                return;
            }
        }
    }

    /**
     * Firing is blocked during a reload. An empty gun adds the state's empty-magazine effect
     * instead of firing; a bomb view with no shells does nothing.
     */
    public final void fire() {
        if (reloadIndicator.isActive()) {
            return;
        }
        if (currentState == gunState) {
            if (gameData.getBullets() > 0) {
                currentState.fire();
            } else {
                addEffect(currentState.createEmptyEffect());
            }
        } else if (currentState == bombState) {
            if (gameData.getShells() > 0) {
                currentState.fire();
            }
        }
    }

    // An enemy's attack lands: it hurts the player by its kind's damage.
    public final void hurtPlayer(String unitType, boolean heavy) {
        takeDamage(AudioSettings.getDamage(unitType), heavy);
    }

    // True while a weapon fade is running.
    public final boolean isSwitching() {
        return gunState.isFading() || bombState.isFading();
    }

    public final BattleState getState() {
        return currentState;
    }

    public final int getWorldWidth() {
        return worldWidth;
    }

    public final int getWorldHeight() {
        return worldHeight;
    }

    public final int getWidth() {
        return screenWidth;
    }

    public final int getHeight() {
        return screenHeight;
    }

    public final float getWaveProgress() {
        // The share of wave units spawned so far, for example 15 of 60 gives 0.25; a total of zero
        // makes the float division give NaN.
        return (float) waveController.getSpawnedCount() / (float) waveController.getTotalCount();
    }

    public final boolean isReloading() {
        return reloadIndicator.isActive();
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final WaveManager getWaveController() {
        return waveController;
    }

    /**
     * Only the two weapon states are disposed here.
     */
    public final void dispose() {
        gunState.dispose();
        bombState.dispose();
    }

    /**
     * Set once in the constructor and read by spawnBomb and the world size getters.
     */
    private int worldWidth;
    private int worldHeight;

}
