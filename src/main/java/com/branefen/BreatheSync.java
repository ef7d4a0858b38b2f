package com.branefen;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 呼吸服务请求
 */
final class BreatheSync extends Thread {

	@Override
	public void run() {
		try {
			// Sends an empty JSON body; the reply goes to callback slot 32, and "500" or a reply that
			// does not parse counts as failure.
			String result = HttpRequester.request(HttpRequester.relineUrl,
					new JSONObject());
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[32].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[32].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[32].onTextResult("失败");
		}

	}

}
