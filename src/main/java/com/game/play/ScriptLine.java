package com.game.play;

/**
 * One line of a stage's opening conversation.
 */
public final class ScriptLine {
	// SKELETON
	public final int getSide() {
		return 0;
	}

	public final int getRoleId() {
		return 0;
	}

	public final String getText() {
		return "";
	}

	public final String getSpeakerName() {
		return "";
	}
}
