/*
 * Loads the player's profile: a null reply only blanks the name on the existing GameData.base;
 * otherwise the whole reply is re-parsed into a new BeanBase that replaces it.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanBase;
import com.branefen.ResultListener;

final class GetInfoCallback implements ResultListener {
    final GameBridge bridge;

    GetInfoCallback(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        if(response == null) {
            GameData.base.name = "";
        }
        else {
            GameData.base = JSON.parseObject(response.toJSONString(), BeanBase.class);
            // init and setAllData run on the fresh object, since the replacement has not been
            // through them yet.
            GameData.base.init();
            GameData.base.setAllData();
        }
    }

    @Override
    public final void onTextResult(String error) {
    }
}
