/*
 * Shows chat messages from a server reply as floating text. With no uid it also stores the reply's
 * "time" as GameAssets.message and spawns entries on primaryLayer; with a uid it spawns them on
 * chatLayer. Either way GameData.chatList is only scratch and is cleared afterwards.
 */
package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.badlogic.gdx.math.MathUtils;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanChat;
import com.branefen.ResultListener;

final class GetChatCallback implements ResultListener {
    final GameBridge bridge;
    private final String uid;

    GetChatCallback(GameBridge bridge, String uid) {
        this.bridge = bridge;
        this.uid = uid;
    }

    @Override
    public final void onJsonResult(JSONObject response) {
        int index;
        if(this.uid == null) {
            GameAssets.message = response.getString("time");
            GameBridge.fillArray(GameData.chatList, JSONObject.parseArray(response.getString("data"), BeanChat.class));
            for(index = 0; index < GameData.chatList.size; ++index) {
                // x is drawn from screenWidth + 100 up to twice screenWidth, so messages start
                // past the right edge at staggered distances; with a width of 800 that is 900 to
                // 1600. y stays 100 units clear of top and bottom.
                GameAssets.primaryLayer.spawn(((BeanChat) GameData.chatList.get(index)).txt, MathUtils.random(GameAssets.screenWidth + 100, GameAssets.screenWidth * 2), MathUtils.random(100, GameAssets.screenHeight - 100));
            }

            GameData.chatList.clear();
        }
        else {
            GameBridge.fillArray(GameData.chatList, JSONObject.parseArray(response.getString("data"), BeanChat.class));
            for(index = 0; index < GameData.chatList.size; ++index) {
                // Here x lies only 0 to 20 past screenWidth, so these messages enter from the
                // right edge almost together.
                GameAssets.chatLayer.spawn(((BeanChat) GameData.chatList.get(index)).txt, MathUtils.random(GameAssets.screenWidth, GameAssets.screenWidth + 20), MathUtils.random(100, GameAssets.screenHeight - 100));
            }

            GameData.chatList.clear();
        }
    }

    @Override
    public final void onTextResult(String error) {
    }
}
