/*
 * Plays sound 5 as a step of the card sequence, 0.2 s after blinking begins.
 */
package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

final class FloatingScoreSound implements Runnable {
	final FloatingScore popup;

	@Override
	public void run() {
		GameAssets.playSound(5);
	}

	FloatingScoreSound(FloatingScore floatingscore) {
		popup = floatingscore;
	}
}
