package com.fh.tangguo.ui;

/**
 * Ends the shuffle move of the first tile of a swapped pair: sets it activated.
 */
final class ShuffleDoneTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.activated = true;
	}

	ShuffleDoneTask(StarSprite starsprite) {
		star = starsprite;
	}
}
