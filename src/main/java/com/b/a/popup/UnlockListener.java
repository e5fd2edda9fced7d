package com.b.a.popup;

import com.game.app.GameData;
import com.game.core.play.weapon.ShopItems;
import com.game.beach.coregame.MainActivity;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 
 * 
 * 解锁物品监听器
 * 
 * 
 */
final class UnlockListener extends ClickListener {
	/**
	 * The screen whose gold display, sounds and messages are used.
	 */
	final ShopScreen parent;
	int itemIndex;
	boolean isRifle;
	/**
	 * The screen whose item list is redrawn after an unlock.
	 */
	ShopScreen screen;

	/**
	 * Instantiates a new unlock listener.
	 *
	 * @param source
	 *            the source
	 * @param screen
	 *            the screen to refresh
	 * @param index
	 *            the index
	 * @param isRifle
	 *            true for a rifle, false for a shell
	 */
	public UnlockListener(ShopScreen source, ShopScreen screen, int index,
			boolean isRifle) {
		this.parent = source;
		itemIndex = index;
		this.isRifle = isRifle;
		this.screen = screen;
	}

	/**
	 * Request reward.
	 *
	 * @param price
	 *            the price
	 */
	private void requestReward(final int price) {
		// Items bought with real payment skip the gold check and unlock through
		// UnlockConfirmCallback.
		MainActivity.instance.setPaymentListener(
				price,
				new UnlockConfirmCallback(
						this));
	}

	/**
	 * Event handler.
	 *
	 * @param event
	 *            the event
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 */
	@Override
	public final void clicked(final InputEvent event, final float x,
                              final float y) {
		super.clicked(event, x, y);
		// 物品10和15通过支付解锁
		if (itemIndex == 10) {

			// Items 10 and 15 are unlocked by payment, with 5 and 6 passed as the price.
			requestReward(5);

		} else if (itemIndex == 15) {

			requestReward(6);

		} else {

			// Current gold is handed to the confirm callback, which subtracts the item cost from
			// it.
			final int goldAmount = GameData.getInstance().getGold();
			
			//提示金币不足
			if (goldAmount < ShopItems.itemCosts[itemIndex]) {
				parent.showNeedGoldMessage();
			} else {
				// Gold is deducted only once the user confirms the dialog.
				parent.showConfirmDialog(new UnlockResultCallback(
						this, goldAmount));
			}
		}
	}
}
