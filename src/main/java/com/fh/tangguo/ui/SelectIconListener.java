/*
 * Sets the shared sex selection to the tapped icon's index.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class SelectIconListener extends InputListener {

    final SelectIcon owner;

    SelectIconListener(SelectIcon owner) {
        this.owner = owner;
    }
    /**
     * Returning true here is needed for touchUp to be delivered.
     */
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // There is no bounds check, so releasing anywhere after a press selects the icon.
        GameAssets.sex = owner.index;
    }
}
