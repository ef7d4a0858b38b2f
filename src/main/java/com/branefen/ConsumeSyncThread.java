package com.branefen;

//同步消耗虚拟资源信息到服务器
final class ConsumeSyncThread extends Thread {
	@Override
	public final void run() {
		// Any exception, including a null reply, ends the thread without notice.
		try {
			String result = HttpRequester.postJson(
					HttpRequester.saveResourceUrl, GameDataManager.purchaseInfo);
			if (!result.equals("500")) {
				String message = "FHHTTP-> 同步消耗虚拟资源成功！" + result;
			} else {
				String message = "FHHTTP-> 同步消耗虚拟资源失败！" + result;
			}
		} catch (Exception E) {
		}
	}
}
