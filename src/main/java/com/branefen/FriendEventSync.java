package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步好友事件服务请求
 */
final class FriendEventSync extends Thread {

	@Override
	public void run() {
		// Reads "type" outside the try, so a null friendEventInfo throws here and ends the thread
		// before any request or callback.
		GameDataManager.friendEventInfo.getIntValue("type");
		try {
			String result = HttpRequester.request(
					HttpRequester.friendEventUrl, GameDataManager.friendEventInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 7.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[7].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[7].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[7].onTextResult("失败");
		}
	}

}
