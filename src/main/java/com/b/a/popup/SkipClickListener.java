/*
 * Sets the splash screen's finished flag on click; StorySplashScreen.render reads it at its next
 * 0.05 s step and moves to the menu.
 */
package com.b.a.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SkipClickListener extends ClickListener
{
	final StorySplashScreen screen;

	SkipClickListener(StorySplashScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent arg0, float arg1, float arg2)
	{
		screen.finished = true;
	}
}
