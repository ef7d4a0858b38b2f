package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步升级星星服务请求
 */
final class StarUpgradeSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(HttpRequester.upStarLvUrl,
					GameDataManager.addRankInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 21.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[21].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[21].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[21].onTextResult("失败");
		}
	}

}
