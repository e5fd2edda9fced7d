/*
 * Tests MainActivity against a temporary properties file: values it saves come back on a later
 * `onInit`, and an unpaid payment is refused.
 */
package com.game.beach.coregame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.app.GameData;
import com.game.beach.billing.BillingStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MainActivityTest {
	@Test
	public void savedValuesComeBackOnTheNextStart() throws Exception {
		File save = File.createTempFile("save", ".properties");
		// `setProperty` returns the previous path, which `finally` restores so other tests keep
		// their save file; when there was none, the temporary path stays set.
		String before = System.setProperty("beach.save", save.getPath());
		try {
			GameData data = GameData.getInstance();
			MainActivity activity = new MainActivity();
			data.setGold(4321);
			data.setUnlocked(7, true);
			data.setStars(3, "** ");
			data.setProgress(0, 12);
			data.setLastGiftTime(123456789L);
			activity.onSettingsChanged(data);

			// Every value is cleared in memory so that only reading the file back can restore
			// them.
			data.setGold(0);
			data.setUnlocked(7, false);
			data.setStars(3, "   ");
			data.setProgress(0, 0);
			data.setLastGiftTime(0);
			activity.onInit(data);

			assertEquals(4321, data.getGold());
			assertTrue(data.isOwned(7));
			assertEquals("** ", data.getStageStars(3));
			assertEquals(12, data.getProgress(0));
			assertEquals(123456789L, data.getLastGiftTime());
		} finally {
			if (before != null) {
				System.setProperty("beach.save", before);
			}
		}
	}

	@Test
	public void anUnpaidPaymentGrantsNothingAndCallsBackFalse() {
		// The store is set to answer unpaid, so the listener must receive `FALSE` and the gold
		// must stay at 100.
		BillingStore.answerPaid(false);
		GameData.getInstance().setGold(100);
		List<Object> answers = new ArrayList<Object>();
		new MainActivity().setPaymentListener(1, answers::add);
		assertEquals(Boolean.FALSE, answers.get(0));
		assertEquals(100, GameData.getInstance().getGold());
	}
}
