/*
 * Reveals the banner when its sequence starts. Types 18 and 19 play the level-clear or game-over
 * sound, and every type then also plays the word sound.
 */
package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

final class TypeBannerStartTask implements Runnable
{
	final TypeBanner owner;
	
	TypeBannerStartTask(TypeBanner o) { owner = o; }
	
	@Override
	public final void run()
	{
		owner.hidden = false;
        
        if (owner.type == 18) GameAssets.playSound(GameAssets.SOUND_LEVEL_CLEAR);
        else if (owner.type == 19) GameAssets.playSound(GameAssets.SOUND_GAME_OVER);
        
        GameAssets.playSound(GameAssets.SOUND_WORD);
	}
}
