/*
 * Last action of each TypeBanner sequence. For types other than 26 and 27 it does nothing, so the
 * banner stays drawn at full opacity.
 */
package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

final class TypeBannerNextTask implements Runnable
{
	final TypeBanner owner;
	
	TypeBannerNextTask(TypeBanner o) { owner = o; }
	
	@Override
	public final void run()
	{
		// Banner 26 is followed by banner 27; banner 27 ends the transition.
		if (owner.type == 26) owner.setType(27);
		else if (owner.type == 27)
		{
			GameAssets.battleResult = 0;
	        
	        owner.screen.panelShown = false;
            
            owner.hidden = true;
		}
	}
}
