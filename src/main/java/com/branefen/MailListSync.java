package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步邮件列表服务请求
 */
final class MailListSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.mailListUrl, GameDataManager.mailListInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 8.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[8].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[8].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[8].onTextResult("失败");
		}
	}

}
