/*
 * Finishes a weapon fade-out by making the gun the current state and fading it in with no further
 * callback.
 */
package com.game.play;

import com.game.play.weapon.Transition;
import com.game.core.util.Callback;

final class FadeInListener2 implements Callback {
	final BattleScene battleScene;

	FadeInListener2(BattleScene battlescene) {
		battleScene = battlescene;
	}

	@Override
	public final void onComplete(Object obj) {
		battleScene.currentState = battleScene.gunState;
		battleScene.currentState.fade(Transition.FADE_IN, null);
	}
}
