/*
 * Stand-in for the store SDK's signed-in account (the SDK cannot be had); see ../e.java.
 * a() is the account id, b() the session of the sign-in.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private final long uid;
	private final String session;

	public MiAccountInfo(long uid, String session) {
		this.uid = uid;
		this.session = session;
	}

	public long a() {
		return uid;
	}

	public String b() {
		return session;
	}
}
