/*
 * Runs after showAt's delay, so the number appears only then.
 */
package com.fh.tangguo.ui;

final class FloatNumberShowTask implements Runnable
{
	final FloatNumber owner;
	
	FloatNumberShowTask(FloatNumber o) { owner = o; }
	
	@Override
	public final void run() { owner.visible = true; }
}
