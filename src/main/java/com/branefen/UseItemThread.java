/*
 * Posts the prop-use payload and hands the parsed reply to callback slot 28. A "500" reply or any
 * exception gives "失败" instead.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

//使用道具到服务器的线程
final class UseItemThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.useProUrl,
					GameDataManager.propInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[28].onJsonResult(JSON
						.parseObject(result));
			} else {
				HttpRequester.callbacks[28].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[28].onTextResult("失败");
		}
	}
}
