/*
 * Last action of CountdownBadge.start(): calls reset() to hide the badge.
 */
package com.fh.tangguo.ui;

final class CountdownResetTask implements Runnable
{
	final CountdownBadge owner;
	
	CountdownResetTask(CountdownBadge o) { owner = o; }
	
	@Override
	public final void run() { owner.reset(); }
}
