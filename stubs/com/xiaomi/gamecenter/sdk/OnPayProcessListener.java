/*
 * Stand-in for the store SDK's payment listener (the SDK cannot be had); see e.java.
 * finishPayProcess(code) answers a payment: 0 paid, -18003 failed, -18004 cancelled.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
