/*
 * Posts the task payload (taskInfo) and hands the parsed reply to callback slot 25. A "500" reply
 * or any exception gives "失败" instead.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

//领取任务奖励到服务器的线程
final class ClaimTaskRewardThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.getTaskConUrl,
					GameDataManager.taskInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[25].onJsonResult(JSON
						.parseObject(result));
			} else {
				HttpRequester.callbacks[25].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[25].onTextResult("失败");
		}
	}
}
