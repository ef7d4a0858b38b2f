package com.fh.tangguo.ui;

/**
 * Deferred action that sets flagJ on one sprite when run.
 */
final class SetFlagJTask implements Runnable {
	final StarSprite sta;

	@Override
	public void run() {
		sta.flagJ = true;
	}

	SetFlagJTask(StarSprite starsprite) {
		sta = starsprite;
	}
}
