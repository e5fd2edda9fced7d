/*
 * Counts a NumberLabel up from 0 to a target on whatever thread runs it, writing the value about
 * every 20 ms. When the value reaches the target, it writes the exact target, stops, and fires the
 * callback once with null.
 */
package com.b.a.popup;

import com.game.core.util.Callback;
import com.game.core.util.NumberLabel;

final class CounterRunnable implements Runnable
{
	final RewardPanel2 panel;
	private NumberLabel label;
	private int value;
	private int target;
	private boolean running;
	private Callback callback;
	
	@Override
	public final void run()
	{
		while(running)
		{
			label.setText(String.valueOf(value));
			
			// Steps by a fiftieth of the target, at least one.
			int inc = target / 50;
			// For target 120, inc is 2, so the count goes 0, 2, 4 and so on, about 60 steps. For
			// target 30, inc is 0 and the count moves by one.
			value = inc == 0 ? value+1 : value+inc;
			
			// Writing target rather than value hides any overshoot. A target of 0 or less finishes
			// on the first pass.
			if(value >= target)
			{
				label.setText(String.valueOf(target));
				running = false;
				// The callback runs on this counter's thread, before the final 20 ms sleep.
				callback.onComplete(null);
			}
			
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public CounterRunnable(RewardPanel2 panel, NumberLabel label, int target, Callback callback)
	{
		this.panel = panel;
		this.label = label;
		this.target = target;
		this.callback = callback;
		
		this.value = 0;
		this.running = true;
	}
}
