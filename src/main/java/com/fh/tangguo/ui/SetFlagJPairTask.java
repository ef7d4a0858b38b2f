package com.fh.tangguo.ui;

/**
 * Only target is changed when run; owner is held but not read here.
 */
final class SetFlagJPairTask implements Runnable {
	final StarSprite owner;
	private final StarSprite target;

	@Override
	public void run() {
		target.activated = true;
	}

	SetFlagJPairTask(StarSprite starsprite, StarSprite starsprite1) {
		owner = starsprite;
		target = starsprite1;
	}
}
