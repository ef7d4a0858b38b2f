package com.fh.tangguo.ui;

/**
 * Ends the shuffle move of the second tile of a swapped pair: only second is changed when run;
 * first is held but not read here.
 */
final class ShufflePairDoneTask implements Runnable {
	final StarSprite first;
	private final StarSprite second;

	@Override
	public void run() {
		second.activated = true;
	}

	ShufflePairDoneTask(StarSprite first, StarSprite second) {
		this.first = first;
		this.second = second;
	}
}
