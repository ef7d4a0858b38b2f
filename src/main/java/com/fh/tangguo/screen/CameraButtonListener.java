/*
 * Turns a release on the character-creation camera button into a select sound and a photo request
 * to the platform API.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class CameraButtonListener extends InputListener {
    
    final CharacterCreateScreen screen;

    CameraButtonListener(CharacterCreateScreen screen) {
        this.screen = screen;
    }
    /**
     * Returning true claims the touch, so the stage later delivers the matching touchUp to this
     * listener.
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
            // x and y are local to the button. The release counts only inside a box the size of
            // trailFrames[10], so sliding the finger off the button before lifting it does
            // nothing.
            if ((x > 0) && (x < GameAssets.trailFrames[10].getRegionWidth())
                    && (y > 0)
                    && (y < GameAssets.trailFrames[10].getRegionHeight())) {
                GameAssets.playSound(GameAssets.SOUND_SELECT);
                // Opening the camera needs the platform API object; without it the press only
                // plays the sound.
                if (MainGame.api != null){
                	MainGame.api.takePhoto();
                }
            }

        }
    }

}
