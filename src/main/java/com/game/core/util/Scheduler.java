package com.game.core.util;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

/**
 * Runs callbacks after a delay in seconds of frame time; update is called once a frame.
 */
public final class Scheduler {
	private ArrayList<Float> delays = new ArrayList<Float>();
	private ArrayList<Callback> callbacks = new ArrayList<Callback>();

	public final void schedule(float delay, Callback callback) {
		// Two parallel lists. The delay and the callback at one index belong together.
		delays.add(delay);
		callbacks.add(callback);
	}

	public final void update() {
		// Read once, so every entry counts down by the same frame time.
		float delta = Gdx.graphics.getDeltaTime();
		// Walked backwards so that removals do not skip entries; a callback may schedule another.
		for (int index = delays.size() - 1; index >= 0; index--) {
			float left = delays.get(index) - delta;
			if (left <= 0) {
				delays.remove(index);
				// The entry is removed before its callback runs. A callback that schedules again
				// adds past the current index, so the new entry is not run in this pass.
				callbacks.remove(index).onComplete(null);
			} else {
				delays.set(index, left);
			}
		}
	}
}
