/*
 * Claims each touch on the button. On a release that was not a focus cancel, it checks the point
 * against the size of buttonFrames[3] before playing the select sound and calling showVip. It
 * measures against buttonFrames where the star level and task listeners use bFrames.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Opens the VIP panel when a touch is released inside the button.
 */
final class VipClickListener extends InputListener {
    final GameScreen owner;

    VipClickListener(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // x or y equal to 0, or to the region's width or height, count as outside.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.buttonFrames[3].getRegionWidth() && y > 0.0f && y < GameAssets.buttonFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            owner.showVip();
        }
    }
}
