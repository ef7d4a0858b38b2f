/*
 * Turns a completed tap on a ChoiceButton into a province choice and then closes the list on the
 * owning screen.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ChoiceButtonListener extends InputListener {

    final ChoiceButton owner;

    ChoiceButtonListener(ChoiceButton owner) {
        this.owner = owner;
    }
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claiming the touch is what makes touchUp arrive at this listener.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if(event.isTouchFocusCancel()) {

        } else {
            // A release outside the row's local bounds changes nothing, so a drag off the row
            // cancels the choice.
            if(x > 0 && x < owner.getWidth() && y > 0 && y < owner.getHeight()) {
                GameAssets.province = owner.index;
                owner.screen.hideProvinceList();
            }
        }
    }
}
