/*
 * Handles the star upgrade button for the slot in GameAssets.starSlot. A release inside
 * heroFrames[7] checks the level cap and the coin cost, then either shows a message or passes the
 * upgrade to MainGame.api.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

/**
 * 星级升级
 */
final class StarUpgradeListener extends InputListener {
    final GameScreen screen;

    StarUpgradeListener(GameScreen screen) {
        this.screen = screen;

    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Touches are claimed only once assets are loaded; before that, touchUp never arrives.
        return GameAssets.assetsLoaded;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0 && x < GameAssets.heroFrames[7].getRegionWidth() && y > 0 && y < GameAssets.heroFrames[7].getRegionHeight()) {
            if (GameData.base.starLvl[GameAssets.starSlot] < 99) {
                // Cost is the current level times checkpointTable value 3, e.g. level 5 with value
                // 100 needs 500 coins. This branch compares only and deducts nothing.
                if (GameData.base.money < GameData.base.starLvl[GameAssets.starSlot] * Tables.instance.checkpointTable.getValue(3)) {
                    screen.showMessage("金币不足,需要金币" + (GameData.base.starLvl[GameAssets.starSlot] * Tables.instance.checkpointTable.getValue(3)));
                } else {
                    MainGame.api.upgradeStar(GameAssets.starSlot + "");
                }
            } else screen.showMessage("已达到最高级");
        }
    }
}
