/*
 * Applies the same chat handling as ChatInputListener to text delivered through a StringCallback:
 * blank input is ignored, keyword matches warn on the owning screen, and other text goes to the
 * recipient.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.math.MathUtils;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.assets.StringCallback;

final class ChatSubmitListener implements StringCallback {
    final GameScreen owner;
    private final String recipient;

    ChatSubmitListener(GameScreen screen, String recipient) {
        owner = screen;
        this.recipient = recipient;
    }

    @Override
    public final void onString(String str) {
        if (str.trim().length() > 0) {
            if (GameAssets.containsKeyword(str.trim())) {
                owner.showMessage("留言内容不能有敏感词");
            } else {
                MainGame.api.sendChat(GameData.base.name + ":" + str, recipient);
                // The local entry starts between screenWidth and 20 beyond it, at a random height
                // at least 100 from the top and bottom edges.
                GameAssets.chatLayer.spawn(GameData.base.name + ":" + str, MathUtils.random(GameAssets.screenWidth, GameAssets.screenWidth + 20), MathUtils.random(100, GameAssets.screenHeight - 100));
            }
        }
    }
}
