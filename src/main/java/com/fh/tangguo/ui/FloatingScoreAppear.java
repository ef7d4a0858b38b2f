package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Makes the card drawable by clearing hidden, and plays its sound.
 */
final class FloatingScoreAppear implements Runnable {
	final FloatingScore popup;

	@Override
	public void run() {
		popup.hidden = false;
		// Plays once per run, so once for each appearance.
		GameAssets.playSound(GameAssets.SOUND_WORD);
	}

	FloatingScoreAppear(FloatingScore floatingscore) {
		popup = floatingscore;
	}
}
