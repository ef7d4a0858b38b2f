package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步玩家反馈服务请求
 */
final class PlayerFeedbackSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.suggestUrl, GameDataManager.feedbackInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 10.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[10].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[10].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[10].onTextResult("失败");
		}
	}

}
