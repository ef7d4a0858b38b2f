/*
 * Stand-in for the store SDK's sign-in listener (the SDK cannot be had); see e.java.
 * a(code, account) is called with code 0 and the signed-in account on success.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface g {
	void a(int code, MiAccountInfo info);
}
