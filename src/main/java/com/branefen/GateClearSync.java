package com.branefen;

/**
 * 同步闯关服务请求
 */
final class GateClearSync extends Thread {

	@Override
	public void run() {

		try {
			// No callback is invoked here; the only effect of a reply other than "500" is storing
			// missionId once.
			String result = HttpRequester.request(HttpRequester.nodeUrl, GameDataManager.missionInfo);
			if (!result.equals("500")) {
				// only the first successful response is kept
				if(GameDataManager.missionId==null){
					GameDataManager.missionId = result;
				}
			}
		} catch (Exception e) {
		}

	}
}
