/*
 * Posts chargeInfo to buyUrl on its own thread, discarding the reply and any exception.
 */
package com.branefen;

/**
 * 同步人民币资源服务请求
 */
final class CurrencySync extends Thread {

	@Override
	public void run() {
		try {
			HttpRequester.request(HttpRequester.buyUrl,
					GameDataManager.chargeInfo);
		} catch (Exception e) {
		}
	}

}
