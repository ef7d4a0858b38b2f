/*
 * Speech button. Each touch-down is taken, and a non-cancelled release inside bFrames[3] plays the
 * select sound, then branches on GameData.base.proNum[4].
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class SpeechClickListener extends InputListener {
    final GameScreen screen;

    SpeechClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.bFrames[3].getRegionWidth() && y > 0.0f && y < GameAssets.bFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // A count of 3 or less, including zero or negative values, shows popup 0; a count of 4
            // or more opens speech input. For example, proNum[4] of 5 leads to inputSpeech.
            if (GameData.base.proNum[4] <= 3) {
                this.screen.showPopup(0);
            } else if (GameData.base.proNum[4] > 0) {
                this.screen.inputSpeech();
            }
        }
    }
}
