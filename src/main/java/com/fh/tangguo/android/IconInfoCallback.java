/*
 * Saves an icon delivered as Base64 text under the file name the reply gives, but only when that
 * name is a relative path with no ".." segment.
 */
package com.fh.tangguo.android;

import android.util.Base64;

import java.io.File;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.branefen.ResultListener;

final class IconInfoCallback implements ResultListener {
    final GameBridge bridge;

    IconInfoCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        String iconName = response.getString("iconName");
        if(!isRelativeInside(iconName)) {
            return;
        }

        GameAssets.saveFile(iconName, Base64.decode(response.getString("icon"), 0));
    }

    /**
     * Rejects null, empty and absolute names and any name with a ".." part, splitting on either
     * slash; "icons/a.png" passes, while "../a.png" and "x\..\a" fail.
     */
    private static boolean isRelativeInside(String name) {
        if(name == null || name.isEmpty() || new File(name).isAbsolute()) {
            return false;
        }

        for(String segment : name.split("[/\\\\]")) {
            if(segment.equals("..")) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void onTextResult(String error) {
    }
}
