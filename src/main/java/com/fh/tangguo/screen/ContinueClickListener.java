/*
 * Button listener that plays the select sound, closes the menu dialog and requests player info,
 * but only for a real release inside its tRegions[13] area.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class ContinueClickListener extends InputListener {
    final MenuScreen menu;

    ContinueClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming every press is what makes the actor receive the matching touchUp.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The coordinates are actor-local, so this bounds check against the region size rejects
        // releases that slid off the button.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.tRegions[13].getRegionWidth() && y > 0.0f && y < GameAssets.tRegions[13].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // Resumes first, then shows the result view; there is no null check on the API
            // object here.
            MenuScreen.closeDialog(this.menu);
            MainGame.api.requestPlayerInfo();
        }
    }
}
