/*
 * Stand-in for the store SDK's purchase order (the SDK cannot be had); see ../e.java.
 * Holds the order id (a(String)), the product code (b) and the count (a(int)).
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	String orderId;
	String productCode;
	int count;

	public void a(String orderId) {
		this.orderId = orderId;
	}

	public void b(String productCode) {
		this.productCode = productCode;
	}

	public void a(int count) {
		this.count = count;
	}
}
