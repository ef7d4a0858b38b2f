package com.fh.tangguo.ui;

/**
 * Deferred action that sets flagL on one sprite when run.
 */
final class SetFlagLTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.flagL = true;
	}

	SetFlagLTask(StarSprite starsprite) {
		star = starsprite;
	}
}
