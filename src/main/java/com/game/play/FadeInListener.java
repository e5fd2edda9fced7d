package com.game.play;

import com.game.core.play.state.Transition;
import com.game.core.util.Callback;

final class FadeInListener implements Callback {
	final BattleContext screen;

	FadeInListener(BattleContext world) {
		this.screen = world;
	}

	/*this switches the battle to the bomb state and fades it in*/
	@Override
	public final void invoke(Object object) {
		// The current state is set to the bomb state before the fade starts, so the fade runs on
		// the new state.
		screen.currentState = screen.bombState;
		screen.currentState.applyTransition(Transition.FADE_IN, null);
	}
}
