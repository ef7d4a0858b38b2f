/*
 * First action of CountdownBadge.start(): makes the badge drawable and plays sound 29 as the
 * shrink begins.
 */
package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;

final class CountdownStartTask implements Runnable
{
	final CountdownBadge owner;
	
	CountdownStartTask(CountdownBadge o) { owner = o; }
	
	@Override
	public final void run()
	{
		owner.hidden = false;
		
		GameAssets.playSound(29);
	}
}
