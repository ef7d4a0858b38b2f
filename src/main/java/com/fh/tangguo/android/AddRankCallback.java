/*
 * Applies the result of a rank submission: a zero "code" means success, so serverReply is set to
 * 12 and the money value plus the star level and honour strings from "data" are copied into
 * GameData.base; any other code stores the "data" text in GameAssets.pendingMessage instead.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class AddRankCallback implements ResultListener {
    final GameBridge bridge;

    AddRankCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        int code = response.getIntValue("code");
        if(code == 0) {
            GameAssets.serverReply = 12;
            GameData.base.money = response.getJSONObject("data").getIntValue("money");
            GameData.base.initStarLvl(response.getJSONObject("data").getString("strStarLvl"));
            GameData.base.initHonourSta(response.getJSONObject("data").getString("strHonour"));
        }
        else {
            GameAssets.pendingMessage = response.getString("data");
        }
    }

    @Override
    public final void onTextResult(String error) {
    }
}
