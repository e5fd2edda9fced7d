/*
 * Checks that a shop purchase and the screens that show its result use the same game data: gold
 * spent through `ShopPurchase` in the shop, and health restored before the battle HUD renders.
 * Private fields are read through reflection.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;

import com.game.Headless;
import com.game.core.util.Assets;
import com.game.core.util.NumberLabel;
import com.game.core.util.ProgressBar;
import com.game.play.GameScreen;
import com.game.shop.PurchaseCallback;
import com.game.shop.ShopPurchase;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * One value is read under one name: what a purchase changes is what the screens show.
 */
public class OneValueTest {
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void goldSpentThroughShopPurchaseIsTheGoldTheShopShows() throws Exception {
		Headless.start();
		GameData.getInstance().setGold(5000);
		Object shop = Class.forName("com.b.a.popup.ShopScreen").getConstructor().newInstance();
		// Passing the shop's own callback lets its number display refresh; 5000 gold minus the
		// price of item 3 leaves 3000.
		ShopPurchase.purchase(3, (PurchaseCallback) field(shop, "callback"));
		assertEquals("3000", ((NumberLabel) field(shop, "numberDisplay")).getText());
	}

	@Test
	public void healthRestoredByAReviveIsTheHealthTheHudReads() throws Exception {
		Headless.start();
		GameData data = GameData.getInstance();
		data.setLevel(2);
		GameScreen screen = new GameScreen();
		Assets.getInstance().getManager().finishLoading();
		screen.initialize();
		data.setHealth(0);
		data.setGold(5000);
		// With no callback, purchase 5 restores health from 0; one render must then carry 100 into
		// `hpBar`.
		ShopPurchase.purchase(5, null);
		screen.render(0.3f);
		assertEquals(100f, ((ProgressBar) field(screen, "hpBar")).getValue(), 0f);
	}
}
