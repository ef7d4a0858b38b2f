/*
 * Mail button on the game screen. Touch-down is always taken, and a non-cancelled release inside
 * the width and height of aRegions[19] plays the select sound and opens the mail view via
 * showMail.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class MailClickListener extends InputListener {
    final GameScreen screen;

    MailClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // This uses aRegions[19], the same bounds as the exit-to-menu button.
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.aRegions[19].getRegionWidth() && y > 0 && y < GameAssets.aRegions[19].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            screen.showMail();
        }
    }
}
