package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步兑换码服务请求
 */
final class ExchangeCodeSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.useCdkeyUrl, GameDataManager.exchangeCodeInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 11.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[11].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[11].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[11].onTextResult("失败");
		}
	}
}
