/*
 * Clears hidden so the banner draws once show's delay has passed.
 */
package com.fh.tangguo.ui;

final class TitleBannerOpen implements Runnable {
	final TitleBanner banner;

	@Override
	public void run() {
		banner.hidden = false;
	}

	TitleBannerOpen(TitleBanner titlebanner) {
		banner = titlebanner;
	}
}
