package com.game.play;

/**
 * One line of a stage's opening conversation.
 */
public final class ScriptLine {
	// 0 left, 1 right.
	private final int side;
	// Portrait "role" + id in battle/dialog.atlas.
	private final int roleId;
	private final String speakerName;
	private final String text;

	/**
	 * Values are kept as given; a side other than 0 or 1 is not rejected here.
	 */
	public ScriptLine(int side, int roleId, String speakerName, String text) {
		this.side = side;
		this.roleId = roleId;
		this.speakerName = speakerName;
		this.text = text;
	}

	public final int getSide() {
		return side;
	}

	public final int getRoleId() {
		return roleId;
	}

	public final String getText() {
		return text;
	}

	public final String getSpeakerName() {
		return speakerName;
	}
}
