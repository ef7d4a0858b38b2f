/*
 * Accepts every touch-down so the release reaches touchUp. There, a release that is not cancelled
 * and falls within the size of the bFrames[3] region plays the select sound and opens the badges.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Game-screen button that opens the badge view.
 */
final class BadgeClickListener extends InputListener {
    final GameScreen screen;

    BadgeClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // x and y are actor-local, so they are compared with the region's width and height using
        // strict bounds; a release exactly on an edge is ignored.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.bFrames[3].getRegionWidth() && y > 0.0f && y < GameAssets.bFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            this.screen.showBadges();
        }
    }
}
