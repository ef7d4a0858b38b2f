package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 领取登录奖励服务请求
 */
final class LoginRewardSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(HttpRequester.dengluUrl,
					GameDataManager.statusInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 23.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[23]
						.onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[23].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[23].onTextResult("失败");
		}

	}

}
