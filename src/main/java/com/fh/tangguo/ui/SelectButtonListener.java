/*
 * Input listener that makes a SelectButton's index the current GameAssets.listTab on release, then
 * rebuilds the ranking list and plays the select sound.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class SelectButtonListener extends InputListener {
    final SelectButton button;

    SelectButtonListener(SelectButton button) {
        this.button = button;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming the touch is what lets touchUp run.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // No bounds check is made, so a release anywhere after a press on the button still
        // switches the tab; listTab is set before the refresh so that the refresh sees the new
        // value.
        GameAssets.listTab = this.button.index;
        GameAssets.refreshRankList();
        GameAssets.playSound(GameAssets.SOUND_SELECT);
    }
}
