/*
 * Posts the chat payload and hands the parsed reply to callback slot 29. A "500" reply or any
 * exception gives "失败" instead.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

//发送聊天信息到服务器的线程
final class SendSpeechThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.upChatUrl,
					GameDataManager.chatInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[29].onJsonResult(JSON
						.parseObject(result));
			} else {
				HttpRequester.callbacks[29].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[29].onTextResult("失败");
		}

	}
}
