/*
 * Handles a star-index reply: serverReply is set to 13 and the top-level "data" value, read as a
 * plain string rather than a nested object, is passed to GameData.base.initStarIndex.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.branefen.ResultListener;

final class StarIndexCallback implements ResultListener {
    final GameBridge bridge;

    StarIndexCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        String logText = "fhdata-->onAddRank-->onSuccess" + response.toString();
        GameAssets.serverReply = 13;
        GameData.base.initStarIndex(response.getString("data"));
    }

    @Override
    public final void onTextResult(String error) {
    }
}
