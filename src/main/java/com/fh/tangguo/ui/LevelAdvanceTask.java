package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Sets all three flags. The sound plays only for the last column, below spawnTimer - 2 rows, and
 * with sound enabled.
 */
final class LevelAdvanceTask implements Runnable {
	final StarSprite star;

	@Override
	public void run() {
		star.flagJ = true;
		star.flagI = true;
		star.flagL = true;
		if (star.column == GameAssets.maxEnemies - 1
				&& star.row < GameAssets.spawnTimer - 2 && star.enableSound)
			GameAssets.playSound(24);
	}

	LevelAdvanceTask(StarSprite starsprite) {
		star = starsprite;
	}
}
