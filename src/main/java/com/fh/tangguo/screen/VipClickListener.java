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
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // Returning true claims the touch so touchUp is delivered to this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
        // The release must land within the buttonFrames[3] bounds, so dragging off the button
        // cancels the tap.
        if (!inputEvent.isTouchFocusCancel() && f > 0.0f && f < GameAssets.buttonFrames[3].getRegionWidth() && f2 > 0.0f && f2 < GameAssets.buttonFrames[3].getRegionHeight()) {
            GameAssets.playSound(25);
            owner.showVip();
        }
    }
}
