package com.fh.tangguo.ui;

/**
 * Deferred action that sets moveReady on one sprite when run.
 */
final class SetFlagLTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.moveReady = true;
	}

	SetFlagLTask(StarSprite starsprite) {
		star = starsprite;
	}
}
