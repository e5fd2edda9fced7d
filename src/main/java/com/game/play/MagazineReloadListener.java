/*
 * Refills the magazine when a reload finishes: with infinite bullets it sets a full magazine and a
 * reserve of 999, otherwise it moves rounds from the reserve into the magazine, up to the current
 * state's magazine size.
 */
package com.game.play;

import com.game.core.util.Callback;

final class MagazineReloadListener implements Callback {
	final BattleScene screen;

	MagazineReloadListener(BattleScene world) {
		this.screen = world;
	}

	/*this refills the player's magazine from the reserve bullets, as far as the reserve allows*/
	@Override
	public final void onComplete(Object object) {
		int heldBullets = screen.gameData.getReserveBullets();
		int bullets = screen.gameData.getBullets();
		int mag = screen.currentState.getMagazineSize();
		if (screen.gameData.hasInfiniteBullets()) {
			screen.gameData.setBullets(mag);
			screen.gameData.setReserveBullets(999);
		} else if (heldBullets + bullets >= mag) {
			screen.gameData.setReserveBullets(heldBullets+bullets-mag);
			screen.gameData.setBullets(mag);
		} else {
			screen.gameData.setBullets(heldBullets+bullets);
			screen.gameData.setReserveBullets(0);
		}
	}
}
