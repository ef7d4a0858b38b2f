package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

/**
 * Shows the banner and plays its sounds; types 18 and 19 add one extra sound before the common
 * one.
 */
final class TypeBannerStartTask implements Runnable
{
	final TypeBanner owner;
	
	TypeBannerStartTask(TypeBanner o) { owner = o; }
	
	@Override
	public final void run()
	{
		owner.hidden = false;
        
        if (owner.type == 18) GameAssets.playSound(31);
        else if (owner.type == 19) GameAssets.playSound(32);
        
        GameAssets.playSound(26);
	}
}
