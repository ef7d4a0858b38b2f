package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * Opens the shop for the player's own profile when a touch is released on the button.
 */
final class ProfileButtonListener extends InputListener {
    final GameScreen owner;

    ProfileButtonListener(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent inputEvent, float f, float f2, int i, int i2) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent inputEvent, float f, float f2, int i, int i2) {
        if (!inputEvent.isTouchFocusCancel() && f > 0.0f && f < GameAssets.buttonFrames[3].getRegionWidth() && f2 > 0.0f && f2 < GameAssets.buttonFrames[3].getRegionHeight()) {
            GameAssets.playSound(25);
            // Selects the player's own data before loading, so the shop shows this player rather
            // than one picked earlier.
            GameAssets.bean = GameData.base;
            // The info load is started before the shop opens.
            MainGame.assets.requestChat("", GameAssets.bean.uid);
            owner.showProfile(0);
        }
    }
}
