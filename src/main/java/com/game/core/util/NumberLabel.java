package com.game.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws text with glyphs cut from one strip: the strip holds the characters of chars side by side,
 * each of equal width. A character not in chars leaves a gap of one glyph.
 */
public final class NumberLabel extends Actor {
	private TextureRegion[] glyphs;
	private String chars;
	private String text = "";

	public NumberLabel(TextureRegion strip, String chars) {
		this.chars = chars;
		glyphs = new TextureRegion[chars.length()];
		// Integer division. A 100-pixel strip for "0123456789" gives 10-pixel glyphs, and any
		// leftover pixels on the right go unused. chars must not be empty.
		int width = strip.getRegionWidth() / chars.length();
		for (int index = 0; index < glyphs.length; index++) {
			glyphs[index] = new TextureRegion(strip, index * width, 0, width, strip.getRegionHeight());
		}
		// The width stays 0 until setText sizes the label to its text.
		setSize(0, strip.getRegionHeight());
	}

	public final void setText(String text) {
		this.text = text;
		// Five characters with 10-pixel glyphs make a width of 50. Characters not in chars still
		// count.
		setWidth(text.length() * glyphs[0].getRegionWidth());
	}

	public final void setValue(String value) {
		setText(value);
	}

	public final String getText() {
		return text;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		float x = getX();
		for (int index = 0; index < text.length(); index++) {
			// indexOf finds the first occurrence, so a repeated character in chars uses its first
			// glyph.
			int glyph = chars.indexOf(text.charAt(index));
			if (glyph >= 0) {
				batch.draw(glyphs[glyph], x, getY());
			}
			// Advances even past an unknown character, which leaves the gap.
			x += glyphs[0].getRegionWidth();
		}
	}
}
