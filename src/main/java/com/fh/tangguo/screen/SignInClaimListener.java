package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

/**
 * Sign-in claim button; the claim is reported through the platform API object.
 */
final class SignInClaimListener extends InputListener {
    final GameScreen screen;

    SignInClaimListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claims the touch so touchUp follows.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The release must fall inside the tRegions[11] size; cancelled or dragged-off touches
        // claim nothing and play no sound.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.tRegions[11].getRegionWidth() && y > 0.0f && y < GameAssets.tRegions[11].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // No null check on the API object here.
            MainGame.api.claimLoginReward();
        }
    }
}
