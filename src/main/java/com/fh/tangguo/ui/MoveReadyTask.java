package com.fh.tangguo.ui;

/**
 * 设置StarSprite的moveReady为true
 * 
 */
final class MoveReadyTask  implements Runnable{
	final StarSprite star;

	MoveReadyTask(StarSprite s) {
		this.star = s;
	}

	@Override
	public final void run() {
		// Re-allows the snap back to the grid cell once the highlight bounce ends.
		star.moveReady = true;
	}
}
