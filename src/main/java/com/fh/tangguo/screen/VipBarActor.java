/*
 * Draws the VIP panel and also drives the page slide. Each draw call moves pageGroup by 30 pixels
 * while slideOffset is non-zero, so slide speed follows the frame rate.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * Vip进度条
 */
final class VipBarActor extends Actor {
    final GameScreen screen;

    VipBarActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < 2; i++)
            batch.draw(GameAssets.logoRegion, 0, 0, GameAssets.designWidth, GameAssets.designHeight);
        //标题
        GameScreen.drawPanel(batch, 1, this.getX(), this.getY());
        batch.draw(GameAssets.coinFrames[1], this.getX() + 40, this.getY() + 510);
        // Setting the region width to getVipProgress() crops the bar. The width change persists on
        // the shared region.
        GameAssets.coinFrames[2].setRegionWidth(GameScreen.getVipProgress());
        batch.draw(GameAssets.coinFrames[2], this.getX() + 40, this.getY() + 510);
        // Frame vip+32 is drawn only for vip 0 to 5; level 6 and above shows none.
        if (GameData.base.vip < 6)
            batch.draw(GameAssets.coinFrames[GameData.base.vip + 32], this.getX() + 0, this.getY() + 85);
        for (int i = 0; i < 6; i++) {
            //0-5当前vip等级
            batch.draw(GameAssets.coinFrames[(GameData.base.vip == i + 1 ? 1 : 0) + (i * 3 + 9)], i * 60 + (this.getX() + 90) - (GameData.base.vip == i + 1 ? 10 : 0), this.getY() + 510);
            // Float division means a dot lights only at exact stops: x = 6 - 2*width gives -2,
            // lighting dot 2. During a slide no dot is lit.
            if ((screen.pageGroup.getX() - 6) / GameAssets.screenWidth == -i)
                batch.draw(GameAssets.coinFrames[6], this.getX() + 180 + i * 20, this.getY() + 115);
            else
                batch.draw(GameAssets.coinFrames[7], this.getX() + 180 + i * 20, this.getY() + 115);
        }
        // Advances a running slide 30 px per frame; slideOffset holds the total moved and resets to 0
        // after one screen width.
        if (screen.slideOffset > 0) {
            screen.slideOffset += 30;
            screen.pageGroup.setX(screen.pageGroup.getX() + 30);
            if (screen.slideOffset >= GameAssets.screenWidth)
                screen.slideOffset = 0;
        } else if (screen.slideOffset < 0) {
            screen.slideOffset -= 30;
            screen.pageGroup.setX(screen.pageGroup.getX() - 30);
            if (screen.slideOffset <= -GameAssets.screenWidth)
                screen.slideOffset = 0;
        }
    }
}
