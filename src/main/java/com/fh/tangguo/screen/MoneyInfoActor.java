/*
 * Draws the coin information panel: panel 2 from GameScreen.drawPanel, hero frames at fixed
 * offsets from the actor's position, the balance from GameData.base.money, and the screen's
 * starScore shown as a red percentage.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * 用户钱币信息
 */
final class MoneyInfoActor extends Actor {
    final GameScreen screen;

    MoneyInfoActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < 2; i++)
            batch.draw(GameAssets.logoRegion, 0, 0, GameAssets.designWidth, GameAssets.designHeight);
        //标题
        GameScreen.drawPanel(batch, 2, this.getX(), this.getY());
        batch.draw(GameAssets.heroFrames[1], this.getX() + 35, this.getY() + 123);
        batch.draw(GameAssets.heroFrames[0], this.getX() + 35, this.getY() + 513);
        //金币
        batch.draw(GameAssets.heroFrames[6], this.getX() + 60, this.getY() + 30);
        GameAssets.drawNumber(batch, 13, (int) this.getX() + 125, (int) this.getY() + 50, GameData.base.money, 0);
        batch.draw(GameAssets.heroFrames[4], this.getX() + 150, this.getY() + 492);
        // The font colour is set to red and not restored, so later text drawn with GameAssets.font
        // stays red until something sets it again.
        GameAssets.font.setColor(Color.RED);
        // Target width 0 with Align.center centres the text horizontally on x+300, e.g. "75%" is
        // drawn evenly on both sides of that point.
        GameAssets.font.draw(batch, screen.starScore +"%", (int) this.getX() + 300, (int) this.getY() + 508, 0, Align.center, false);
        batch.draw(GameAssets.heroFrames[5], this.getX() + 134, this.getY() + 98);
    }
}
