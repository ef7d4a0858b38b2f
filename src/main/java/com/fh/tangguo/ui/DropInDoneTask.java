package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Ends the drop of a new sprite into its slot and sets all three flags. The sound plays only for
 * the last column, below row gridRows - 2, and with sound enabled.
 */
final class DropInDoneTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.activated = true;
		star.landed = true;
		star.moveReady = true;
		// Example: with 9 columns and 9 rows, only column 8 at rows 0 to 6 plays sound 24.
		if (star.column == GameAssets.gridColumns - 1
				&& star.row < GameAssets.gridRows - 2 && star.soundEnabled)
			GameAssets.playSound(24);
	}

	DropInDoneTask(StarSprite starsprite) {
		star = starsprite;
	}
}
