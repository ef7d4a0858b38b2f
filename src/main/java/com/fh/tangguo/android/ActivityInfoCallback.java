/*
 * Turns the server's activity list into queued downloads: the "list" JSON array is parsed into
 * BeanActivity entries put into the shared GameData.fileList, and each entry's name becomes an
 * "activity/" path on the bridge's queue.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanActivity;
import com.branefen.ResultListener;

final class ActivityInfoCallback implements ResultListener {
    final GameBridge bridge;

    ActivityInfoCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        GameBridge.fillArray(GameData.fileList, JSONObject.parseArray(response.getString("list"), BeanActivity.class));
        int index;
        for(index = 0; index < GameData.fileList.size; ++index) {
            String path = "activity/" + (((BeanActivity)GameData.fileList.get(index))).getName();
            this.bridge.queueDownload(path);
        }

        // The chain starts only after every path is queued; the "act" tag makes DownloadRunnable
        // save files in act/ and load each one as the background.
        this.bridge.downloadNext("act");
    }

    @Override
    public final void onTextResult(String error) {
    }
}
