package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Makes the card drawable, because FloatingScore draws only when visible is false.
 */
final class FloatingScoreHide implements Runnable {
	final FloatingScore popup;

	@Override
	public void run() {
		popup.visible = false;
		GameAssets.playSound(26);
	}

	FloatingScoreHide(FloatingScore floatingscore) {
		popup = floatingscore;
	}
}
