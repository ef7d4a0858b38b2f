/*
 * Refuses touches until GameAssets.assetsLoaded is true, so no release is handled before loading
 * ends. After that, a non-cancelled release inside oRegions[11] plays the select sound and calls
 * MenuScreen.selectMode with false.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Menu button that starts offline play.
 */
final class OfflineModeListener extends InputListener {
    final MenuScreen menu;

    OfflineModeListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // While assets are still loading this returns false, so touchUp is not delivered for that
        // press.
        return GameAssets.assetsLoaded;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.oRegions[11].getRegionWidth() && y > 0.0f && y < GameAssets.oRegions[11].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            MenuScreen.selectMode(this.menu, false);
        }
    }
}
