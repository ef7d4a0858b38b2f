package com.branefen;

import com.alibaba.fastjson.JSON;

//改变任务信息到服务器的线程
final class ChangeTaskStateThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.upHonourUrl,
					GameDataManager.ruleInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[26].onJsonResult(JSON
						.parseObject(result));
				String message = "FHHTTP-> 改变任务状态成功！" + result;
			} else {
				HttpRequester.callbacks[26].onTextResult("失败");
				String message = "FHHTTP-> 改变任务状态失败！" + result;
			}
		} catch (Exception E) {
			HttpRequester.callbacks[26].onTextResult("失败");
		}
	}
}
