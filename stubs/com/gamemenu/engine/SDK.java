package com.gamemenu.engine;

/**
 * Stand-in for the ad and marketing SDK the phone build links against: banners, more games and
 * sharing. Each call only prints one line saying what the SDK was asked to do.
 */
public final class SDK {
	private SDK() {
	}

	public static void onShowBanner() {
		System.out.println("SDK: show banner");
	}

	public static void onHideBanner() {
		System.out.println("SDK: hide banner");
	}

	public static void onShowMore() {
		System.out.println("SDK: show more games");
	}

	public static void onShare() {
		System.out.println("SDK: share");
	}
}
