/*
 * Runs the libGDX game and connects it to a GameListener. The constructor hands the shared
 * GameData to onInit. create() publishes this object through instance, loads GameAssets and opens
 * MainMenuScreen, and dispose() releases those assets. quit() pushes settings through
 * onSettingsChanged before it requests exit and calls onExit.
 */
package com.game.app;

import com.game.core.util.GameAssets;
import com.b.a.popup.MainMenuScreen;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

public final class Director extends Game {
    /**
     * Null until libGDX calls create().
     */
    public static Director instance;
    private GameListener listener;

    public Director(GameListener listener) {
        this.listener = listener;
        listener.onInit(GameData.getInstance());
    }

    public final void applySettings() {
        this.listener.onSettingsChanged(GameData.getInstance());
    }

    public final void showScreen(Screen screen) {
        setScreen(screen);
    }

    public final void quit() {
        // Settings reach the listener before the exit request is made.
        applySettings();
        Gdx.app.exit();
        this.listener.onExit();
    }

    @Override
    public final void create() {
        instance = this;
        GameAssets.getInstance().load();
        setScreen(new MainMenuScreen());
    }

    @Override
    public final void dispose() {
        GameAssets.getInstance().dispose();
    }

    @Override
    public final void pause() {
        super.pause();
    }

    @Override
    public final void render() {
        super.render();
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public final void resume() {
        super.resume();
    }
}
