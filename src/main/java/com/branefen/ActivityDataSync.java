package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步获取活动信息服务请求
 */
final class ActivityDataSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.noticeUrl, GameDataManager.noticeInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 14.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[14].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[14].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[14].onTextResult("失败");
		}
	}

}
