/*
 * Stand-in for the store SDK's app info (the SDK cannot be had); see ../e.java.
 * Holds the app id (a) and app key (b) given at initialisation.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	String appId;
	String appKey;

	public void a(String appId) {
		this.appId = appId;
	}

	public void b(String appKey) {
		this.appKey = appKey;
	}
}
