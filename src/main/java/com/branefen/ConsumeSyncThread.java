package com.branefen;

//同步消耗虚拟资源信息到服务器
final class ConsumeSyncThread extends Thread {
	@Override
	public final void run() {
		// The reply is not read, and any exception ends the thread without notice.
		try {
			HttpRequester.postJson(
					HttpRequester.saveResourceUrl, GameDataManager.purchaseInfo);
		} catch (Exception e) {
		}
	}
}
