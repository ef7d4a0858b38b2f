/*
 * Runs once the badge has settled at scale 1, arming a single blink in draw().
 */
package com.fh.tangguo.ui;

final class CountdownTickTask implements Runnable
{
	final CountdownBadge owner;
	
	CountdownTickTask(CountdownBadge o) { owner = o; }
	
	@Override
	public final void run() { owner.tickCount = 1; }
}
