/*
 * Draws the honour reward tip for one role: row index of roleTable supplies the honour target
 * (column 3), the tip text template (column 2), and a matching enemy frame drawn above the box.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

final class HonourRewardActor extends Actor {
    final GameScreen screen;
    private final int index;

    HonourRewardActor(GameScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < 2; i++)
            batch.draw(GameAssets.logoRegion, 0, 0, GameAssets.designWidth, GameAssets.designHeight);
        // Once honour reaches the column 3 target, the tip reads 已获得. Otherwise every x in the
        // template is replaced by the remaining amount, e.g. target 10 with honour 4 gives 6.
        GameScreen.drawTipBox(batch, this.getX(), this.getY(), GameData.base.honour[index] >= Integer.parseInt(Tables.instance.roleTable.rows[index][3]) ? "已获得" : Tables.instance.roleTable.rows[index][2].replaceAll("x", Integer.parseInt(Tables.instance.roleTable.rows[index][3]) - GameData.base.honour[index] + ""));
        // Enemy frame index*2+30 is centred on x+240, so index 2 uses frame 34.
        batch.draw(GameAssets.enemyFrames[index * 2 + 30], this.getX() + 240 - GameAssets.enemyFrames[index * 2 + 30].getRegionWidth() / 2, this.getY() + 190);
    }
}
