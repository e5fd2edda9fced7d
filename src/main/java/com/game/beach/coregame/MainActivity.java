package com.game.beach.coregame;

import com.game.app.GameData;
import com.game.app.GameListener;
import com.game.core.util.Callback;

public final class MainActivity implements GameListener {
	// SKELETON
	public static MainActivity instance;

	public static void main(String[] args) {
	}

	public final void setPaymentListener(int item, Callback callback) {
	}

	@Override
	public final void onInit(GameData gameData) {
	}

	@Override
	public final void onSettingsChanged(GameData gameData) {
	}

	@Override
	public final void onExit() {
	}
}
