package com.game.play;

import com.game.play.weapon.Transition;
import com.game.core.util.Callback;

final class FadeInListener implements Callback {
	final BattleScene screen;

	FadeInListener(BattleScene world) {
		this.screen = world;
	}

	/*this switches the battle to the bomb state and fades it in*/
	@Override
	public final void onComplete(Object object) {
		// The current state is set to the bomb state before the fade starts, so the fade runs on
		// the new state.
		screen.currentState = screen.bombState;
		screen.currentState.fade(Transition.FADE_IN, null);
	}
}
