/*
 * Posts the speech query payload and hands the parsed reply to callback slot 30. A "500" reply or
 * any exception gives "失败" instead.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

//取发言线程
final class GetSpeechThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.getChatUrl,
					GameDataManager.speechInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[30].onJsonResult(JSON
						.parseObject(result));
			} else {
				HttpRequester.callbacks[30].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[30].onTextResult("失败");
		}
	}
}
