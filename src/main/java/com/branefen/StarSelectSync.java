package com.branefen;

import com.alibaba.fastjson.JSON;

/**
 * 同步改变选中星星
 */
final class StarSelectSync extends Thread {

	@Override
	public void run() {
		try {
			String result = HttpRequester.request(
					HttpRequester.upStarIndexUrl, GameDataManager.changeInfo);
			// "500" and a reply that does not parse count as failure; any other reply is parsed as
			// JSON and passed to callback slot 22.
			if (!result.equals("500")) {
				// 回调数据
				HttpRequester.callbacks[22].onJsonResult(JSON.parseObject(result));
			} else {
				// 回调错误接口
				HttpRequester.callbacks[22].onTextResult("失败");
			}
		} catch (Exception e) {
			HttpRequester.callbacks[22].onTextResult("失败");
		}
	}

}
