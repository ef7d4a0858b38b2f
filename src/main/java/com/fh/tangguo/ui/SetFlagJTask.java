package com.fh.tangguo.ui;

/**
 * Deferred action that sets activated on one sprite when run.
 */
final class SetFlagJTask implements Runnable {
	final StarSprite sta;

	@Override
	public void run() {
		sta.activated = true;
	}

	SetFlagJTask(StarSprite starsprite) {
		sta = starsprite;
	}
}
