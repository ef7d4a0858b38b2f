package com.fh.tangguo.android;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Receives the login result. On state 0 it stores the account id in the launcher and resends
 * pendingProduct to the handler, so a purchase asked for before login goes on; other states are
 * ignored.
 */
final class LoginListener implements com.xiaomi.gamecenter.sdk.g {
	final AndroidLauncher launcher;

	LoginListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void a(int state, MiAccountInfo info) {
		/**
		 * 当 state == 0 时，登录成功
		 */
		switch (state) {
		case 0:
			launcher.userId = info.a();
			launcher.messageHandler.sendEmptyMessageDelayed(
					launcher.pendingProduct, 0);
			info.b();
			break;
		}
	}
}
