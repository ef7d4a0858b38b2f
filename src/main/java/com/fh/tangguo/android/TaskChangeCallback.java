/*
 * Applies a task-state change reply by copying money and the task-state string from "data" into
 * GameData.base; it sets no serverReply code and ignores text replies.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class TaskChangeCallback implements ResultListener {
    final GameBridge bridge;

    TaskChangeCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        GameData.base.money = response.getJSONObject("data").getIntValue("money");
        GameData.base.initTaskSta(response.getJSONObject("data").getString("strTaskSta"));
    }

    @Override
    public final void onTextResult(String error) {
    }
}
