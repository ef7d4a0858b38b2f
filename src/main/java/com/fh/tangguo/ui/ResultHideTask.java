/*
 * Last action of ResultNumbers.fadeOut(): stops drawing once the fade ends.
 */
package com.fh.tangguo.ui;

final class ResultHideTask implements Runnable
{
	final ResultNumbers owner;
	
	ResultHideTask(ResultNumbers o) { owner = o; }
	
	@Override
	public final void run() { owner.hidden = true; }
}
