package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Makes the card drawable, because FloatingScore draws only when visible is false.
 */
final class FloatingScoreAppear implements Runnable {
	final FloatingScore popup;

	@Override
	public void run() {
		popup.visible = false;
		GameAssets.playSound(26);
	}

	FloatingScoreAppear(FloatingScore floatingscore) {
		popup = floatingscore;
	}
}
