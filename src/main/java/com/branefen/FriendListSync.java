package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步好友列表服务请求
 */
final class FriendListSync extends Thread {

	@Override
	public void run() {
		// Reads "type" outside the try, so a null friendListInfo throws here and ends the thread
		// before any request or callback.
		GameDataManager.friendListInfo.getIntValue("type");
		try {
			String result = HttpRequester.request(
					HttpRequester.friendUrl, GameDataManager.friendListInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 6.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[6].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[6].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[6].onTextResult("失败");
		}
	}

}
