/*
 * Starts a data-version update: the reply's version is stored on the bridge as pendingVersion,
 * each file in "list" is queued under "version/", and the chain runs with the "ver" tag.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanActivity;
import com.branefen.ResultListener;

final class UpdateInfoCallback implements ResultListener {
    final GameBridge bridge;

    UpdateInfoCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        this.bridge.pendingVersion = response.getString("version");
        GameBridge.fillArray(GameData.fileList, JSONObject.parseArray(response.getString("list"), BeanActivity.class));
        int index;
        for(index = 0; index < GameData.fileList.size; ++index) {
            String path = "version/" + (((BeanActivity)GameData.fileList.get(index))).getName();
            this.bridge.queueDownload(path);
        }

        // DownloadRunnable copies pendingVersion into GameData.dataVersion only once this "ver"
        // queue empties.
        this.bridge.downloadNext("ver");
    }

    @Override
    public final void onTextResult(String error) {
    }
}
