/*
 * Equips a rifle or a shell when its checkbox is clicked into the checked state, plays a sound if
 * sound is on, and rebuilds the matching shop list.
 */
package com.b.a.popup;

import com.game.app.GameData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleListener extends ClickListener {

	final ShopScreen parent;
	private CheckBox checkBox;
	private int itemIndex;
	private boolean isRifle;

	public ToggleListener(ShopScreen source, CheckBox checkBox, int index,
			boolean isRifle) {
		this.parent = source;
		this.checkBox = checkBox;
		itemIndex = index;
		this.isRifle = isRifle;
	}

	@Override
	public final void clicked(final InputEvent event, final float x,
			final float y) {
		// The superclass call runs first, before `isChecked` is read below.
		super.clicked(event, x, y);
		// A click that leaves the box unchecked changes nothing.
		if (checkBox.isChecked()) {
			// Rifles play the tap sound and rebuild the weapon list; shells play the purchase
			// sound and rebuild the shell list.
			if (isRifle) {
				GameData.getInstance().setEquippedRifle(itemIndex);
				if (GameData.getInstance().isSoundOn()) {
					parent.tapSound.play();
				}
				parent.populateWeaponList();
			} else {
				GameData.getInstance().setEquippedShell(itemIndex);
				if (GameData.getInstance().isSoundOn()) {
					parent.purchaseSound.play();
				}
				parent.populateShellList();
			}
		}
	}
}
