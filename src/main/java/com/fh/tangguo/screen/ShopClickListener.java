package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

/**
 * Menu button that asks the game API for info dialog 1.
 */
final class ShopClickListener extends InputListener {
    final MenuScreen menu;

    ShopClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // When touch is disabled the press is refused, so touchUp never runs.
        return GameAssets.assetsLoaded;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.oRegions[13].getRegionWidth() && y > 0.0f && y < GameAssets.oRegions[13].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // The dialog is skipped when the global API object is null; the sound still
            // plays.
            if (MainGame.api != null) {
                MainGame.api.requestInfoDialog(1);
            }
        }
    }
}
