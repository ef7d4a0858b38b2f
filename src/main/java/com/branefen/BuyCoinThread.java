/*
 * Posts the coin-purchase payload and hands the parsed reply to callback slot 27. A "500" reply or
 * any exception gives "失败" instead.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

//购买金币到服务器的线程
final class BuyCoinThread extends Thread {
	@Override
	public final void run() {
		try {
			String result = HttpRequester.postJson(HttpRequester.getMoneyUrl,
					GameDataManager.buyCoinInfo);
			if (!result.equals("500")) {
				HttpRequester.callbacks[27].onJsonResult(JSON
						.parseObject(result));
			} else {
				HttpRequester.callbacks[27].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[27].onTextResult("失败");
		}
	}
}
