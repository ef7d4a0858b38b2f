/*
 * Touch listener for the button that opens the player's own profile: a release inside the button
 * plays a sound, makes the player's data the current bean, requests chat for that uid and shows
 * profile page 0.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class ProfileButtonListener extends InputListener {
    final GameScreen owner;

    ProfileButtonListener(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming the touch here is what makes touchUp reach this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The release counts only when focus was not cancelled and the point lies inside the size
        // of buttonFrames[3] in local coordinates.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.buttonFrames[3].getRegionWidth() && y > 0.0f && y < GameAssets.buttonFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            GameAssets.bean = GameData.base;
            MainGame.api.requestChat("", GameAssets.bean.uid);
            owner.showProfile(0);
        }
    }
}
