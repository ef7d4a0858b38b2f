package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * 播放音效并设置星星为下降完毕状态
 * 
 */
final class LandSoundTask implements Runnable{
	final StarSprite star;
	private final boolean playSound;

	LandSoundTask(StarSprite s, boolean l) {
		this.star = s;
		this.playSound = l;
	}

	@Override
	public final void run() {
		star.landed = true;
		// Sound 24 plays only when both this flag and the sprite's soundEnabled are set.
		if(!playSound)
			return;
		if(star.soundEnabled)GameAssets.playSound(24);
	}

}
