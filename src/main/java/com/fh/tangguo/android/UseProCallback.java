/*
 * Applies an item-use reply by re-reading the item count and honour strings into GameData.base,
 * then reports the use of the constructor's itemId to GameSdk.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameData;
import com.branefen.GameSdk;
import com.branefen.ResultListener;

final class UseProCallback implements ResultListener {
    final GameBridge bridge;
    private final int itemId;

    UseProCallback(GameBridge bridge, int itemId) {
        this.bridge = bridge;
        this.itemId = itemId;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        GameData.base.initProNum(response.getJSONObject("data").getString("strProNum"));
        GameData.base.initHonourSta(response.getJSONObject("data").getString("strHonour"));
        // The description is a fixed prefix joined with the id, so item 5 gives that prefix
        // followed by "5".
        GameSdk.consumeResource(this.itemId, "\u4F7F\u7528\u9053\u5177" + this.itemId);
    }

    @Override
    public final void onTextResult(String error) {
    }
}
