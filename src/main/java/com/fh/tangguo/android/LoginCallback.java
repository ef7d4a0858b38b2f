/*
 * Applies the login reply: serverReply becomes 14, and the money value plus the item count and
 * honour strings from "data" are written into GameData.base.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class LoginCallback implements ResultListener {
    final GameBridge bridge;

    LoginCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        String logText = "fhdata-->onLogin-->onSuccess" + response.toString();
        GameAssets.serverReply = 14;
        // Money is overwritten even when it is zero, unlike the purchase and task replies, which
        // skip zero values.
        GameData.base.money = response.getJSONObject("data").getIntValue("money");
        GameData.base.initProNum(response.getJSONObject("data").getString("strProNum"));
        GameData.base.initHonourSta(response.getJSONObject("data").getString("strHonour"));
    }

    @Override
    public final void onTextResult(String error) {
    }
}
