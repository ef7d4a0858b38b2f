/*
 * Handles text typed into a platform input dialog as a chat message for one recipient; cancelling
 * does nothing. Blank text is dropped, keyword matches show a warning on the owning screen, and
 * other text, prefixed with the player's name and a colon, is sent and shown.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class ChatInputListener implements Input.TextInputListener {
    final GameScreen owner;
    private final String recipient;

    ChatInputListener(GameScreen screen, String recipient) {
        owner = screen;
        this.recipient = recipient;
    }

    @Override
    public final void canceled() {
    }

    @Override
    public final void input(String str) {
        // Trimming only gates blankness and the keyword check; the untrimmed text is what gets
        // sent.
        if (str.trim().length() > 0) {
            if (GameAssets.containsKeyword(str.trim())) {
                owner.showMessage("留言内容不能有敏感词");
            } else {
                MainGame.api.sendChat(GameData.base.name + ":" + str, recipient);
                GameAssets.chatLayer.spawn(GameData.base.name + ":" + str, MathUtils.random(GameAssets.screenWidth, GameAssets.screenWidth + 20), MathUtils.random(100, GameAssets.screenHeight - 100));
            }
        }
    }
}
