/*
 * Posts the cached base data to the sync endpoint and stores the reply. It then reports the
 * reparsed data, or "失败", through callback slot 2.
 */
package com.branefen;

//同步基本数据
final class BaseDataSyncThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.syncDataUrl,
					GameDataManager.getBaseData());
			if (!result.equals("500")) {
				GameDataManager.saveBaseData(result);
				HttpRequester.callbacks[2].onJsonResult(GameDataManager
						.getBaseData());
			} else {
				HttpRequester.callbacks[2].onTextResult("失败");
			}
		} catch (Exception e) {
		}
	}
}
