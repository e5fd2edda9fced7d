/*
 * Chains two counters: when the first count completes, this starts the stored CounterRunnable on a
 * new thread; the panel field is not read.
 */
package com.b.a.popup;

import com.game.core.util.Callback;

final class StartCounterCallback implements Callback
{
	final RewardPanel2 panel;
	private final CounterRunnable counter;
	
	@Override
	public void onComplete(Object result)
	{
		new Thread(counter).start();
	}
	
	StartCounterCallback(RewardPanel2 panel, CounterRunnable counter)
	{
		this.panel = panel;
		this.counter = counter;
	}
}
