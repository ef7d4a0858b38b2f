package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * 按钮监听，触屏弹出提示
 */
final class ItemTipListener1 extends InputListener {
    final GameScreen screen;

    ItemTipListener1(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Claims the touch so touchUp arrives.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Same hit test as the other mode buttons, all sized by fFrames[0]; only the tip index
        // passed to showItemTip differs.
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.fFrames[0].getRegionWidth() && y > 0 && y < GameAssets.fFrames[0].getRegionHeight()) {
            // The hit box is fixed to fFrames[0], not to the image for tip 1, so a larger icon
            // still has the smaller hit area.
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            screen.showItemTip(1);
        }
    }
}
