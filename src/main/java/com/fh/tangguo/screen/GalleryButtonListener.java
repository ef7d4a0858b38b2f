/*
 * Handles the gallery button on the character-creation screen: a release over the button plays the
 * select sound and asks the platform API to pick an image.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class GalleryButtonListener extends InputListener {
    
    final CharacterCreateScreen screen;

    GalleryButtonListener(CharacterCreateScreen screen) {
        this.screen = screen;
    }
    /**
     * Claiming the touch down is what makes the stage send the matching touchUp here.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y,
                                   int pointer, int button) {

        return true;
    }
    @Override
    public final void touchUp(InputEvent event, float x, float y,
                              int pointer, int button) {
        if (!event.isTouchFocusCancel()) {
            // The hit test uses the size of trailFrames[9] in the button's local coordinates, so a
            // release that has slid off the button is ignored.
            if ((x > 0) && (x < GameAssets.trailFrames[9].getRegionWidth())
                    && (y > 0)
                    && (y < GameAssets.trailFrames[9].getRegionHeight())) {
                GameAssets.playSound(GameAssets.SOUND_SELECT);
                // The gallery opens only when the platform API object exists; otherwise only
                // the sound plays.
                if (MainGame.api != null){
                	MainGame.api.pickImage();
                }
            }
        }
    }
}
