/*
 * Applies a task-reward reply: money is updated only when nonzero, the item count, task content
 * and honour strings are re-read into GameData.base, and serverReply is set to 40 last.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class TaskGetCallback implements ResultListener {
    final GameBridge bridge;

    TaskGetCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        // A zero or absent money value keeps the current amount.
        if(response.getJSONObject("data").getIntValue("money") != 0) {
            GameData.base.money = response.getJSONObject("data").getIntValue("money");
        }

        GameData.base.initProNum(response.getJSONObject("data").getString("strProNum"));
        GameData.base.initTaskCon(response.getJSONObject("data").getString("strTaskCon"));
        GameData.base.initHonourSta(response.getJSONObject("data").getString("strHonour"));
        GameAssets.serverReply = 40;
    }

    @Override
    public final void onTextResult(String error) {
    }
}
