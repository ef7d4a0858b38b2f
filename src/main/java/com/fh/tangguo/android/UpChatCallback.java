/*
 * Result listener for a chat upload that ignores both its success and its text replies, so sending
 * has no local follow-up.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.branefen.ResultListener;

final class UpChatCallback implements ResultListener {
    final GameBridge bridge;

    UpChatCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
    }

    @Override
    public final void onTextResult(String error) {
    }
}
