/*
 * Stand-in for the store SDK (com.xiaomi.gamecenter.sdk), which cannot be had: it is not served
 * by any public registry. Only the members the game calls are here. Sign-in always succeeds and
 * answers the local account (code 0, id accountId > 0); payment never pays by itself: it answers
 * payResult, which is -18003 (not paid) unless a test sets it.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public final class e {
	/** The code every payment answers; a test sets it (0 = paid) for its own calls. */
	public static int payResult = -18003;
	/** The local account that sign-in answers. */
	public static long accountId = 1L;

	private static final e instance = new e();
	MiAppInfo appInfo;

	/** Initialises the SDK with the app's id and key. */
	public static void a(Context context, MiAppInfo info) {
		instance.appInfo = info;
	}

	public static e a() {
		return instance;
	}

	/** Sign-in: signs in the local account and answers success (0). */
	public void a(Activity activity, g listener) {
		listener.a(0, new MiAccountInfo(accountId, "local"));
	}

	/** Payment: answers payResult, unpaid (-18003) unless a test set it. */
	public void a(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(payResult);
	}
}
