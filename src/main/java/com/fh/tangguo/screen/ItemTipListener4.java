/*
 * Tip button for item 4. The touch is always taken, and an uncancelled release inside the
 * fFrames[0] bounds plays the select sound and calls showItemTip with 4.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * 按钮监听，触屏弹出提示
 */
final class ItemTipListener4 extends InputListener {
    final GameScreen screen;

    ItemTipListener4(GameScreen screen) {
        this.screen = screen;

    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // The bounds use fFrames[0] rather than this item's own frame, so a press near a larger
        // frame's edge may not register.
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.fFrames[0].getRegionWidth() && y > 0 && y < GameAssets.fFrames[0].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            screen.showItemTip(4);
        }
    }
}
