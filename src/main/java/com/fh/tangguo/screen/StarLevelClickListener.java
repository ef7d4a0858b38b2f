/*
 * Claims each touch in touchDown so that touchUp is delivered. It then acts only if the release
 * was not a focus cancel and lies strictly inside the width and height of bFrames[3], compared in
 * the listener's local coordinates.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Game-screen button that opens the star level view.
 */
final class StarLevelClickListener extends InputListener {
    final GameScreen screen;

    StarLevelClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true makes scene2d send the matching touchUp to this listener; false would
        // drop it.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The bounds are exclusive, so a release exactly on an edge or dragged off the button does
        // nothing.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.bFrames[3].getRegionWidth() && y > 0.0f && y < GameAssets.bFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            this.screen.showStarLevel();
        }
    }
}
