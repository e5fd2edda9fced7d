package com.game.play.weapon;

/**
 * The fades a weapon state runs when the player switches between the gun and the shells.
 */
public enum Transition {
	/**
	 * FADE_OUT takes alpha from 1 to 0 and FADE_IN from 0 to 1, over 0.3 s.
	 */
	FADE_IN, FADE_OUT
}
