package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

/**
 * Menu button that asks the game API for info dialog 0.
 */
final class SettingsClickListener extends InputListener {
    final MenuScreen menu;

    SettingsClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Press accepted only while touch is enabled.
        return GameAssets.assetsLoaded;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Release must land strictly inside the button image and must not be a cancelled focus.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.oRegions[18].getRegionWidth() && y > 0.0f && y < GameAssets.oRegions[18].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // The null check keeps the click from failing before the API object exists.
            if (MainGame.api != null) {
                MainGame.api.requestInfoDialog(0);
            }
        }
    }
}
