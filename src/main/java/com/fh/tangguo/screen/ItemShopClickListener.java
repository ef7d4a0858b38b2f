/*
 * Takes every touch-down so that its touchUp runs. A release that is not focus-cancelled and falls
 * strictly inside the bFrames[3] region size plays the select sound and calls showItemShop with 0.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Game-screen button that opens the item shop at its first page.
 */
final class ItemShopClickListener extends InputListener {
    final GameScreen screen;

    ItemShopClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.InputListener
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.InputListener
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The hit box is sized from bFrames[3], the same region the badge and speech buttons use,
        // so these buttons share one size.
        if (!event.isTouchFocusCancel() && x > 0.0f && x < GameAssets.bFrames[3].getRegionWidth() && y > 0.0f && y < GameAssets.bFrames[3].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            this.screen.showItemShop(0);
        }
    }
}
