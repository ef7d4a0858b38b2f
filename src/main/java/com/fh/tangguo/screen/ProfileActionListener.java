/*
 * Profile button whose action is fixed by mode at construction. A non-cancelled release inside
 * eFrames[3] plays the select sound. Then mode 0 leaves for character creation, and any other mode
 * asks for a comment on GameAssets.bean.uid.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ProfileActionListener extends InputListener {
    final GameScreen screen;
    private final int mode;

    ProfileActionListener(GameScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.eFrames[3].getRegionWidth() && y > 0 && y < GameAssets.eFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            if (mode == 0) {
                // selection is set to 1 before leaving; PanelBackListener later reads selection 1
                // to reopen the profile.
                screen.selection = 1;
                // Stage assets are unloaded and assets reloaded with false before the new
                // CharacterCreateScreen is built, so that screen starts with them in place.
                GameAssets.unloadStage();
                GameAssets.loadAssets(false);
                screen.game.setScreen(new CharacterCreateScreen(screen.game, 1));
            } else {
                GameScreen.inputComment(screen, GameAssets.bean.uid);
            }
        }
    }
}
