/*
 * Closes the message dialog when a touch ends inside the close button.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class CloseDialogListener extends InputListener {
    /** 角色创建界面 */
    final CharacterCreateScreen screen;

    CloseDialogListener(CharacterCreateScreen screen) {
        super();
        this.screen = screen;
    }

    /**
     * Claiming the touch here is what makes touchUp arrive.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (event.isTouchFocusCancel()) return;
        // Only a release within the bounds of tRegions[13], in the button's local coordinates,
        // clears dialogShown, after which render stops drawing the dialog and touches go back to
        // uiStage.
        if (x > 0 && x < GameAssets.tRegions[13].getRegionWidth() && y > 0
                && y < GameAssets.tRegions[13].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            screen.dialogShown = false;
        }
    }
}
