package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.Tables;

/**
 * 商店购买按钮监听
 */
final class ShopPurchaseListener extends InputListener {
    final GameScreen screen;

    ShopPurchaseListener(GameScreen screen) {
        this.screen = screen;

    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Hit area is sized by coinFrames[5]; each press calls startPayment for item 7 with the amount
        // in column 3 of shopTable row 7.
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.coinFrames[5].getRegionWidth() && y > 0 && y < GameAssets.coinFrames[5].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            MainGame.api.startPayment(7, Tables.instance.shopTable.getValue(7, 3));
        }
    }
}
