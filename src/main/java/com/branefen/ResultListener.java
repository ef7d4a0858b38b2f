/*
 * Receives a request's outcome: "失败" text on failure, otherwise parsed JSON.
 */
package com.branefen;

import com.alibaba.fastjson.JSONObject;

public interface ResultListener {
	abstract void onTextResult(String resultString);

	abstract void onJsonResult(JSONObject resultObject);
}
