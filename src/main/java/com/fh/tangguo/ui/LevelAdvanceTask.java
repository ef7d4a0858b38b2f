package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Sets all three flags. The sound plays only for the last column, below row gridRows - 2, and
 * with sound enabled.
 */
final class LevelAdvanceTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.activated = true;
		star.landed = true;
		star.moveReady = true;
		if (star.column == GameAssets.gridColumns - 1
				&& star.row < GameAssets.gridRows - 2 && star.soundEnabled)
			GameAssets.playSound(24);
	}

	LevelAdvanceTask(StarSprite starsprite) {
		star = starsprite;
	}
}
