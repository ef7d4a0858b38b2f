/*
 * Sets count to 3, giving three 0.2 s blink cycles in FloatingScore.draw.
 */
package com.fh.tangguo.ui;

final class FloatingScoreCount implements Runnable {
	final FloatingScore popup;

	@Override
	public void run() {
		popup.count = 3;
	}

	FloatingScoreCount(FloatingScore floatingscore) {
		popup = floatingscore;
	}
}
