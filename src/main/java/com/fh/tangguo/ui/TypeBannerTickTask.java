/*
 * Runs once the banner reaches scale 1, arming one blink in draw().
 */
package com.fh.tangguo.ui;

final class TypeBannerTickTask implements Runnable
{
	final TypeBanner owner;
	
	TypeBannerTickTask(TypeBanner o) { owner = o; }
	
	@Override
	public final void run() { owner.tickCount = 1; }
}
