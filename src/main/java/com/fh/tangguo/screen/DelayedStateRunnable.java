/*
 * Shows popup 2 on the screen when run, only if GameData.vibrateOn is set.
 */
package com.fh.tangguo.screen;

import com.fh.tangguo.assets.GameData;

final class DelayedStateRunnable implements Runnable {

	final GameScreen screen;

	DelayedStateRunnable(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		if (GameData.vibrateOn) {
			screen.showPopup(2);
		}
	}
}
