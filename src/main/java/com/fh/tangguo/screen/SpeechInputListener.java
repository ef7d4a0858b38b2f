/*
 * Handles text typed into a text-input dialog as a chat line. Whitespace-only text is dropped, and
 * text containing a keyword only shows a warning on the owning screen. Any other text is sent as
 * "name:text", echoed as a floating line, and followed by a prop-4 use and a task progress call.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.MathUtils;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * Text-dialog twin of SpeechSubmitListener; both must change together to keep the same rules.
 */
final class SpeechInputListener implements Input.TextInputListener {
    final GameScreen owner;

    SpeechInputListener(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final void canceled() {
    }

    @Override
    public final void input(String str) {
        // The keyword check uses the trimmed text, but the line that is sent and echoed keeps str
        // untrimmed.
        if (str.trim().length() > 0) {
            if (GameAssets.containsKeyword(str.trim())) {
                owner.showMessage("发言内容不能有敏感词");
            } else {
                MainGame.api.sendChat(GameData.base.name + ":" + str, null);
                // The echo starts just past the right edge, with x from screenWidth to screenWidth
                // + 20, and y kept 100 pixels clear of the bottom and the top.
                GameAssets.primaryLayer.spawn(GameData.base.name + ":" + str, MathUtils.random(GameAssets.screenWidth, GameAssets.screenWidth + 20), MathUtils.random(100, GameAssets.screenHeight - 100));
                MainGame.api.useProp(4);
                GameData.base.changeTask(2, 4, 1);
            }
        }
    }
}
