package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步邮件接收服务请求
 */
final class MailReceiveSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.getMailUrl, GameDataManager.mailReceiveInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 9.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[9].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[9].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[9].onTextResult("失败");
		}
	}

}
