package com.game.play;

import com.game.core.util.Callback;

final class MagazineReloadListener implements Callback {
	final BattleScene world;

	MagazineReloadListener(BattleScene world) {
		this.world = world;
	}

	/*this refills the player's magazine from the reserve bullets, as far as the reserve allows*/
	@Override
	public final void onComplete(Object object) {
		int heldBullets = world.gameData.getReserveBullets();
		int bullets = world.gameData.getBullets();
		int mag = world.currentState.getMagazineSize();
		// Infinite bullets always fill the magazine and pin the reserve at 999.
		if (world.gameData.hasInfiniteBullets()) {
			world.gameData.setBullets(mag);
			world.gameData.setReserveBullets(999);
		} else if (heldBullets + bullets >= mag) {
			world.gameData.setReserveBullets(heldBullets+bullets-mag);
			world.gameData.setBullets(mag);
		} else {
			world.gameData.setBullets(heldBullets+bullets);
			world.gameData.setReserveBullets(0);
		}
	}
}
