/*
 * Applies a score-upload reply: serverReply becomes 20, the score, experience, level, both record
 * scores and the honour string are copied from "data", every rank-list flag is zeroed, and the
 * rank list for the current tabs is requested again.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class UploadScoreCallback implements ResultListener {
    final GameBridge bridge;

    UploadScoreCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        String logText = "fhdata-->onTaskGet-->onUploadScore" + response.toString();
        GameAssets.serverReply = 20;
        GameData.base.score = response.getJSONObject("data").getIntValue("score");
        GameData.base.exp = response.getJSONObject("data").getIntValue("exp");
        GameData.base.lv = response.getJSONObject("data").getIntValue("lv");
        GameData.base.recordCCScore = response.getJSONObject("data").getIntValue("recordCCScore");
        GameData.base.recordWCScore = response.getJSONObject("data").getIntValue("recordWCScore");
        GameData.base.initHonourSta(response.getJSONObject("data").getString("strHonour"));
        int index;
        for(index = 0; index < GameAssets.rankListFlags.length; ++index) {
            GameAssets.rankListFlags[index] = 0;
        }

        // The list index combines two tabs as listTab plus twice areaTab; listTab 1 with areaTab 1
        // asks for list 3.
        this.bridge.requestRankList(GameAssets.listTab + GameAssets.areaTab * 2);
    }

    @Override
    public final void onTextResult(String error) {
    }
}
