/*
 * Handles a shop purchase synchronously. purchase records the index and callback in static fields
 * and checks the player's gold against the price. With enough gold, it deducts the price, applies
 * the item's effect to GameData, calls Director.applySettings and reports true. With too little
 * gold, nothing changes and it reports false.
 */
package com.game.shop;

import com.game.app.Director;
import com.game.app.GameData;

public final class ShopPurchase
{
	public static int selectedIndex;
	public static PurchaseCallback callback;
	
	/**
	 * Indexed by item from 0 to 8, parallel to itemNames and itemDescriptions; an index outside
	 * this range throws before gold is touched.
	 */
	private static final int[] prices = new int[]{100000, 6000, 10000, 2000, 4000, 5000, 0, 1000, 1000};
	private static final String[] itemNames = new String[]{"武器大礼包", "无限子弹", "金币礼包", "炮弹礼包", "支援礼包", "复活", "正版激活","首次复活", "500子弹"};
	private static final String[] itemDescriptions = new String[]{"永久获得15把炫酷武器，性价比极高，特别推荐！", "获得无尽子弹，让你的钢铁风暴永不停息！", "打开即可获得10000金币。", "打开即可获得30枚炮弹。", "打开即可获得3次火力支援。", "立刻复活！", "解锁后续关卡！", "超值首次复活！", "获得500发子弹！"};
	
	public static void purchase(int index, PurchaseCallback dialog)
	{
		selectedIndex = index;
		callback = dialog;
		// For example, 2500 gold buying index 3 (price 2000) leaves 500 gold and adds 30 shells.
		if (GameData.getInstance().getGold() >= prices[index])
		{
			GameData.getInstance().setGold(GameData.getInstance().getGold() - prices[index]);
			GameData data = GameData.getInstance();
			switch (selectedIndex)
			{
				case 0:
					data.setAllWeaponsUnlocked(true);
					break;
				case 1:
					data.setInfiniteAmmo(true);
					data.setBullets(999);
					break;
				case 2:
					data.setGold(data.getGold() + 10000);
					break;
				case 3:
					data.setShells(data.getShells() + 30);
					break;
				case 4:
					data.setSupportCount(data.getSupportCount() + 3);
					break;
				case 5:
				case 7:
					data.setHealth(100f);
					data.setRevived(true);
					break;
				case 6:
					data.setFullVersion(true);
					break;
				case 8:
					data.setBullets(data.getBullets() + 500);
					break;
			}
			Director.instance.applySettings();
			if (callback != null)
				callback.onResult(true);
		}
		else
		{
			if (callback != null)
				callback.onResult(false);
		}
	}
}
