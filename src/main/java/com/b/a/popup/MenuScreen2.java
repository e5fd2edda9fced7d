package com.b.a.popup;

import com.badlogic.gdx.ScreenAdapter;

/**
 * SKELETON: the loading screen that starts a battle.
 */
public final class MenuScreen2 extends ScreenAdapter {
}
