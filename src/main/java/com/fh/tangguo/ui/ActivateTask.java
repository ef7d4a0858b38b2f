package com.fh.tangguo.ui;

/**
 * 设置星星移动完毕
 * 
 */
final class ActivateTask  implements Runnable{
	
	final StarSprite star;

	ActivateTask(StarSprite s) {
		this.star = s;
	}
	@Override
	public final void run() {
		// Activated is one of the three conditions isIdle needs.
		star.activated = true;
	}

}
