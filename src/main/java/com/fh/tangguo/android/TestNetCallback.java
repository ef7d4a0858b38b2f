/*
 * Counts a successful connectivity ping by decrementing GameAssets.unansweredPings; a text or
 * error reply leaves the counter unchanged.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.branefen.ResultListener;

final class TestNetCallback implements ResultListener {
    final GameBridge bridge;

    TestNetCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        --GameAssets.unansweredPings;
    }

    @Override
    public final void onTextResult(String error) {
    }
}
