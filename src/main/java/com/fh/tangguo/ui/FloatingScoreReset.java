package com.fh.tangguo.ui;

/**
 * Sets hidden back to true, which stops drawing, and restores full alpha.
 */
final class FloatingScoreReset implements Runnable {
	final FloatingScore popup;

	@Override
	public void run() {
		// Delegates to resetState, so any change to the reset belongs there.
		popup.resetState();
	}

	FloatingScoreReset(FloatingScore floatingscore) {
		popup = floatingscore;
	}
}
