package com.fh.tangguo.ui;

/**
 * Ends a sprite's snap back into its slot: sets moveReady when run.
 */
final class SnapDoneTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.moveReady = true;
	}

	SnapDoneTask(StarSprite starsprite) {
		star = starsprite;
	}
}
