/*
 * Receives a string through StringCallback and applies the chat rules of SpeechInputListener.
 * Whitespace-only text is ignored, and trimmed text with a keyword shows a warning. Otherwise the
 * line is sent as "name:text", echoed near the right edge, prop 4 is used and task progress (2, 4,
 * 1) is reported.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.math.MathUtils;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.assets.StringCallback;

final class SpeechSubmitListener implements StringCallback {
    final GameScreen owner;

    SpeechSubmitListener(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final void onString(String str) {
        // str must not be null, because trim is called on it; text made only of spaces sends
        // nothing.
        if (str.trim().length() > 0) {
            if (GameAssets.containsKeyword(str.trim())) {
                owner.showMessage("发言内容不能有敏感词");
            } else {
                // The local echo goes to primaryLayer, not chatLayer as in the recipient chat
                // listeners.
                MainGame.api.sendChat(GameData.base.name + ":" + str, null);
                GameAssets.primaryLayer.spawn(GameData.base.name + ":" + str, MathUtils.random(GameAssets.screenWidth, GameAssets.screenWidth + 20), MathUtils.random(100, GameAssets.screenHeight - 100));
                MainGame.api.useProp(4);
                GameData.base.changeTask(2, 4, 1);
            }
        }
    }
}
