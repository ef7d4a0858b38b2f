/*
 * Online play button. Touches are taken only once assets are loaded, and on a non-cancelled
 * release inside oRegions[12] the select sound always plays before the branch on login state.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * Menu button that starts online play once a name is known, or reports a network failure
 * when login status is 2.
 */
final class OnlineModeListener extends InputListener {
    final MenuScreen menu;

    OnlineModeListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return GameAssets.assetsLoaded;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.oRegions[12].getRegionWidth() && y > 0.0f && y < GameAssets.oRegions[12].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // A non-null name on GameData.base starts online mode. If the name is null and
            // netState is 2, the retry dialog is shown; with a null name and any other netState,
            // nothing further happens.
            if (GameData.base.name != null) {
                MenuScreen.selectMode(this.menu, true);
            } else if (GameAssets.netState == 2) {
                this.menu.showDialog("网络连接失败，请重试！");
            }
        }
    }
}
