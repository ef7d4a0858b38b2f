package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步上传分数服务请求
 */
final class ScoreUploadSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.upScoresUrl, GameDataManager.scoreInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 15.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[15].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[15].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[15].onTextResult("失败");
		}
	}

}
