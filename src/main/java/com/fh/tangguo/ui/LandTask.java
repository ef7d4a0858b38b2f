package com.fh.tangguo.ui;

/**
 * 设置星星下降完毕
 * 
 */
final class LandTask implements Runnable {
	final StarSprite star;

	LandTask(StarSprite s) {
		this.star = s;
	}

	@Override
	public final void run() {
		// Sets landed only; isIdle also needs activated and no pending delay.
		star.landed = true;
	}

}
