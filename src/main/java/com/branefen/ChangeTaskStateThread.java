/*
 * Posts the task-state payload (honourInfo) and hands the parsed reply to callback slot 26. A
 * "500" reply or any exception gives "失败" instead.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

//改变任务信息到服务器的线程
final class ChangeTaskStateThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.upHonourUrl,
					GameDataManager.honourInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[26].onJsonResult(JSON
						.parseObject(result));
			} else {
				HttpRequester.callbacks[26].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[26].onTextResult("失败");
		}
	}
}
