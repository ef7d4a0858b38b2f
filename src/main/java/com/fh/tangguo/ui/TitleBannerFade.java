/*
 * Final step of show(true), restoring full opacity once the banner reaches its corner.
 */
package com.fh.tangguo.ui;

final class TitleBannerFade implements Runnable {
	final TitleBanner banner;

	@Override
	public void run() {
		banner.setColor(1.0F, 1.0F, 1.0F, 1.0F);
	}

	TitleBannerFade(TitleBanner titlebanner) {
		banner = titlebanner;
	}
}
