/*
 * Handles the "next" button of CharacterCreateScreen. A release over it plays the select sound and
 * leaves character creation, either back to the menu or on into a game chapter.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class NextScreenListener extends InputListener {
    
    final CharacterCreateScreen screen;

    NextScreenListener(CharacterCreateScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y,
                                   int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y,
                              int pointer, int button) {
        if (!event.isTouchFocusCancel()) {
            if ((x > 0) && (x < GameAssets.tRegions[10].getRegionWidth()) && (y > 0)
                    && (y < GameAssets.tRegions[10].getRegionHeight())) {
                GameAssets.playSound(GameAssets.SOUND_SELECT);
                // Chapter 0 is the value MenuScreen.selectMode passes, so creation started from
                // the menu returns there, with fromSplash false so music is not restarted.
                if (screen.chapterIndex == 0) {
                    screen.game.setScreen(new MenuScreen(screen.game, false));
                } else {
                    // Any other chapter reloads assets with false before GameScreen is built for
                    // that chapter.
                    GameAssets.loadAssets(false);
                    screen.game.setScreen(new GameScreen(screen.game, screen.chapterIndex));
                }
            }

        }
    }

}
