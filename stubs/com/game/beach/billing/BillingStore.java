package com.game.beach.billing;

/**
 * Stand-in for the phone store's billing service, which this desktop build cannot reach. It takes
 * no money: every payment is answered unpaid, unless a test's own call to answerPaid says
 * otherwise.
 */
public final class BillingStore {
	private static boolean paid;

	private BillingStore() {
	}

	public static boolean pay(int item) {
		System.out.println("Billing: item " + item + (paid ? " paid" : " not paid"));
		return paid;
	}

	// For tests only: the answer the next payments get.
	public static void answerPaid(boolean answer) {
		paid = answer;
	}
}
