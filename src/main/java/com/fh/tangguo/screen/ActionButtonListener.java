/*
 * Handles a release on an overlay button: a touch ending inside the button's region plays the
 * select sound, closes the dialog, runs the action chosen by mode, and may then force state 2
 * through a counter held in GameAssets.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class ActionButtonListener extends InputListener {
    final GameScreen screen;
    private final int mode;

    ActionButtonListener(GameScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, so touchUp is delivered to this listener for the same
        // pointer.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Hit area is sized by tRegions[13]; the overlay closes before the mode action
        // runs.
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.tRegions[13].getRegionWidth() && y > 0 && y < GameAssets.tRegions[13].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            GameScreen.closeDialog(screen);
            // Mode 0 opens the VIP gift when vip is above 0 and sets state 2 otherwise. Mode 2
            // sets state 2 directly. Any other mode does nothing beyond closing the dialog.
            switch (mode) {
                case 0:
                    if (GameData.base.vip > 0)
                        screen.showVipGift();
                    else
                        screen.setState(2);
                    break;
                case 2:
                    screen.setState(2);
                    break;
            }
            // After unansweredPings passes 9 it resets to 0 and state 2 is set, whatever the mode.
            if (GameAssets.unansweredPings > 9) {
                GameAssets.unansweredPings = 0;
                screen.setState(2);
            }
        }
    }
}
