/*
 * Last action of FloatNumber.showAt(): stops drawing once the fade has finished.
 */
package com.fh.tangguo.ui;

final class FloatNumberHideTask implements Runnable
{
	final FloatNumber owner;
	
	FloatNumberHideTask(FloatNumber o) { owner = o; }
	
	@Override
	public final void run() { owner.visible = false; }
}
