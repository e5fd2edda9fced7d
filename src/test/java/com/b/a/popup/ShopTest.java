/*
 * Exercises the shop screen's tabs, buying with gold, paid items through the billing stub, and the
 * store dialog. It also covers the first-visit prompt and the return to the map. Every test starts
 * from level 3, rifle 1 and shell 11 equipped and unlocked, nothing else unlocked, no infinite
 * ammo, and billing answering unpaid. The last test calls ShopPurchase directly for items 0 to 8.
 * It checks each item's effect on health, ammo, shells, supports, ownership and the saved gold.
 */
package com.b.a.popup;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.Headless;
import com.game.app.Director;
import com.game.app.GameData;
import com.game.beach.billing.BillingStore;
import com.game.core.popup.PromptDialog;
import com.game.shop.ShopPurchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ShopTest {
	private final GameData data = GameData.getInstance();
	private ShopScreen shop;
	private Group root;

	@Before
	public void open() throws Exception {
		Headless.start();
		// Billing answers unpaid by default, so a paid item stays unowned unless a test switches
		// the answer.
		BillingStore.answerPaid(false);
		data.setLevel(3);
		data.setEquippedRifle(1);
		data.setEquippedShell(11);
		data.setAllWeaponsUnlocked(false);
		data.setInfiniteAmmo(false);
		// Of items 0 to 15, only 1 and 11, the equipped ones, start unlocked.
		for (int item = 0; item < 16; item++) {
			data.setUnlocked(item, item == 1 || item == 11);
		}
		data.setOpenedShop(true);
		shop = new ShopScreen();
		root = shop.stage.getRoot();
	}

	/**
	 * Clicks the row'th unlock button in the tab the shop is showing.
	 */
	private void buy(int row) {
		Ui.listeners(shop.itemTable, UnlockListener.class).get(row).clicked(null, 0, 0);
	}

	@Test
	public void riflesTab() {
		// Rifles 4 to 9 show from stages 5 to 20.
		assertEquals(6, Ui.count(shop.itemTable, "???"));
		assertEquals(1, Ui.count(shop.itemTable, "20"));
		// Of the rifle rows, four offer a buy button.
		assertEquals(4, Ui.listeners(shop.itemTable, UnlockListener.class).size());

		data.setUnlocked(0, true);
		// After rifle 0 is unlocked and the ResumeListener click, its toggle is checked and
		// clicked. That equips it, so one row reads equiped and one reads got.
		Ui.click(root, ResumeListener.class);
		((Button) Ui.owner(shop.itemTable, ToggleListener.class)).setChecked(true);
		Ui.click(shop.itemTable, ToggleListener.class);
		assertEquals(0, data.getEquippedRifle());
		assertEquals(1, Ui.count(shop.itemTable, "equiped"));
		assertEquals(1, Ui.count(shop.itemTable, "got"));
	}

	@Test
	public void shellsTab() {
		// RefreshListener opens the shells tab. It has two hidden rows, two buy buttons and one
		// equipped shell.
		Ui.click(root, RefreshListener.class);
		assertEquals(2, Ui.count(shop.itemTable, "???"));
		assertEquals(2, Ui.listeners(shop.itemTable, UnlockListener.class).size());
		assertEquals(1, Ui.count(shop.itemTable, "equiped"));
	}

	@Test
	public void buyWithGold() {
		// Progress counter 18 is read first, so the check below holds whatever earlier tests left
		// in it.
		int owned = data.getProgress(18);
		data.setGold(5000);
		buy(1);
		// Cancelling the confirmation changes neither gold nor ownership.
		Ui.click(root, DialogCancelListener.class);
		assertEquals(5000, data.getGold());
		assertFalse(data.isOwned(2));

		buy(1);
		// Confirming buys item 2 for 1500 (5000 → 3500), equips it, shows buysuccess and advances
		// counter 18 by one.
		Ui.click(root, DismissListener.class);
		assertEquals(3500, data.getGold());
		assertTrue(data.isOwned(2));
		assertEquals(2, data.getEquippedRifle());
		assertEquals(1, Ui.count(root, "buysuccess"));
		assertEquals(owned + 1, data.getProgress(18));

		data.setGold(100);
		// With only 100 gold the purchase fails. needgold and a StoreDialog show, and item 3 stays
		// unowned.
		buy(1);
		assertEquals(1, Ui.count(root, "needgold"));
		assertEquals(1, Ui.count(root, StoreDialog.class));
		assertFalse(data.isOwned(3));
	}

	@Test
	public void paidItems() {
		// With billing unpaid, row 3 of the rifles leaves item 10 unowned, and row 1 of the shells
		// leaves item 15 unowned.
		buy(3);
		assertFalse(data.isOwned(10));
		Ui.click(root, RefreshListener.class);
		buy(1);
		assertFalse(data.isOwned(15));
		// A paid answer makes item 15 owned and equipped. Billing goes back to unpaid right after,
		// so later tests start the same way.
		BillingStore.answerPaid(true);
		buy(1);
		BillingStore.answerPaid(false);
		assertTrue(data.isOwned(15));
		assertEquals(15, data.getEquippedShell());
	}

	@Test
	public void giftsTab() {
		// On the ReloadListener tab, the first panel takes 1000 gold (2500 → 1500) for 500
		// bullets.
		Ui.click(root, ReloadListener.class);
		data.setGold(2500);
		int bullets = data.getBullets();
		Ui.click(shop.itemTable, PanelOpenListener.class);
		assertEquals(1500, data.getGold());
		assertEquals(bullets + 500, data.getBullets());
		assertEquals(1, Ui.count(root, "buysuccess"));
		assertEquals(4, Ui.listeners(shop.itemTable, PanelOpenListener.class).size());

		// With infinite ammo, one panel fewer opens and one row reads got.
		data.setInfiniteAmmo(true);
		Ui.click(root, ReloadListener.class);
		assertEquals(3, Ui.listeners(shop.itemTable, PanelOpenListener.class).size());
		assertEquals(1, Ui.count(shop.itemTable, "got"));
	}

	@Test
	public void storeDialog() {
		// None of the store dialog's buttons touch gold here, so 700 remains.
		data.setGold(700);
		Ui.click(root, AddItemListener.class);
		Ui.click(root, BuyOneListener.class);
		Ui.click(root, BuyTwoListener.class);
		Ui.click(root, OpenModeThreeListener.class);
		Ui.click(root, OpenModeFourListener.class);
		assertEquals(700, data.getGold());
		Ui.click(root, DismissDialogListener.class);
		assertEquals(0, Ui.count(root, StoreDialog.class));
	}

	@Test
	public void firstVisitMakesRifleTwoCurrent() {
		// At level 1 the shop opens with a prompt. Closing it removes the dialog and leaves rifle
		// 2 equipped.
		data.setLevel(1);
		root = new ShopScreen().stage.getRoot();
		Ui.click(root, ClickListener.class, "PromptCloseListener");
		assertEquals(0, Ui.count(root, PromptDialog.class));
		assertEquals(2, data.getEquippedRifle());
	}

	@Test
	public void backToTheMap() {
		Ui.click(root, BackButtonListener.class);
		assertTrue(Director.instance.getScreen() instanceof MenuScreen);
	}

	@Test
	public void shopPurchaseRules() throws Exception {
		List<Boolean> results = new ArrayList<Boolean>();
		data.setGold(200000);
		data.setHealth(10);
		data.setBullets(0);
		int shells = data.getShells();
		int supports = data.getSupportCount();
		// Item 7 is bought with a null listener, so only the other eight of items 0 to 8 add a
		// result. Health is reset to 10 after each purchase, so every item is checked on its own.
		for (int item = 0; item <= 8; item++) {
			ShopPurchase.purchase(item, item == 7 ? null : results::add);
			// Items 5 and 7 revive.
			assertEquals(item == 5 || item == 7 ? 100 : 10, data.getHealth(), 0);
			data.setHealth(10);
		}
		assertTrue(data.isAllWeaponsUnlocked() && data.isOwned(15));
		assertTrue(data.hasInfiniteBullets() && data.isActivated());
		// Bullets started at 0, so 999 + 500 is the sum the bought items added.
		assertEquals(999 + 500, data.getBullets());
		assertEquals(shells + 30, data.getShells());
		assertEquals(supports + 3, data.getSupportCount());
		// The gold pack (item 2) gives what it costs.
		assertEquals(200000 - 119000, data.getGold());
		// The saved property matches the in-memory gold: 200000 − 119000 = 81000.
		assertEquals("81000", Ui.saved().getProperty("gold"));
		assertEquals(8, results.size());

		data.setGold(500);
		data.setInfiniteAmmo(false);
		// Item 1 with only 500 gold answers false. Gold, the saved 81000 and the infinite-bullet
		// flag all stay as they were.
		ShopPurchase.purchase(1, results::add);
		assertEquals(Boolean.FALSE, results.get(8));
		assertEquals(500, data.getGold());
		assertFalse(data.hasInfiniteBullets());
		assertEquals("81000", Ui.saved().getProperty("gold"));
	}
}
