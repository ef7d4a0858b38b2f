/*
 * Touch handler for the game screen's activity button. It claims every press, and when a release
 * is not cancelled and falls inside the aRegions[18] bounds, it plays the select sound and calls
 * showActivity on the screen.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

/**
 * 按钮监听
 */
final class ActivityClickListener extends InputListener {
    final GameScreen screen;

    ActivityClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, so libGDX delivers touchUp for this pointer to this
        // listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.aRegions[18].getRegionWidth() && y > 0 && y < GameAssets.aRegions[18].getRegionHeight()) {
            // The activity image is fetched here only while backgroundRegion is still null.
            if (GameAssets.backgroundRegion == null) MainGame.api.requestActivityInfo();
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            screen.showActivity();
        }
    }
}
