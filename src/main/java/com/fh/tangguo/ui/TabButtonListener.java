package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Any release on this button selects its tab, with no bounds test.
 */
final class TabButtonListener extends InputListener {
    final TabButton button;

    TabButtonListener(TabButton button) {
        this.button = button;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // areaTab is changed first so that the unlock check and later draws see the new tab.
        GameAssets.areaTab = this.button.index;
        GameAssets.refreshRankList();
        GameAssets.playSound(GameAssets.SOUND_SELECT);
    }
}
