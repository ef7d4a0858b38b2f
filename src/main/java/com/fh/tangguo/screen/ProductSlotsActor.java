/*
 * Draws five columns, 86 pixels apart, from GameAssets.bean. Each column shows a box with
 * proNum[i], a star icon chosen by starIndex[i], and a second box with starLvl[i] beside a hero
 * frame.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

/**
 * 五个项目的数量与星级
 */
final class ProductSlotsActor extends Actor {
    final GameScreen screen;

    ProductSlotsActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < 5; i++) {
            batch.draw(GameAssets.fFrames[8], (this.getX() + 20 + i * 86), (this.getY() + 105));
            GameAssets.drawNumber(batch, 13, i * 86 + (int) this.getX() + 62, (int) this.getY() + 108, GameAssets.bean.proNum[i], 2);
            // starIndex[i] picks the row and i + 6 the column, so starIndex values must stay
            // within starPackFrames' row count.
            batch.draw(GameAssets.starPackFrames[GameAssets.bean.starIndex[i]][i + 6], (this.getX() + 40 + i * 86), (this.getY() + 50));
            batch.draw(GameAssets.fFrames[8], (this.getX() + 20 + i * 86), (this.getY() + 20));
            batch.draw(GameAssets.heroFrames[3], (this.getX() + 40 + i * 86), (this.getY() + 23));

            GameAssets.drawNumber(batch, 12, (int) this.getX() + 40 + i * 86 + 40, (int) this.getY() + 23, GameAssets.bean.starLvl[i], 2);

        }

    }

}
