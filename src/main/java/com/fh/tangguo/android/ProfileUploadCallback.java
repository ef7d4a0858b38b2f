/*
 * After a profile upload succeeds, asks the bridge for fresh player info, zeroes every entry of
 * GameAssets.rankListFlags and sets serverReply to 1.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.branefen.ResultListener;

final class ProfileUploadCallback implements ResultListener {
    final GameBridge bridge;

    ProfileUploadCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        String logText = "fhdata-->onPlayerInfo-->onSuccess" + response.toString();
        this.bridge.requestPlayerInfo();
        int index;
        // Every flag is reset, whatever the array length, so no rank list stays marked after the
        // profile change.
        for(index = 0; index < GameAssets.rankListFlags.length; ++index) {
            GameAssets.rankListFlags[index] = 0;
        }

        GameAssets.serverReply = 1;
    }

    @Override
    public final void onTextResult(String error) {
    }
}
