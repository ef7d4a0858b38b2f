/*
 * Draws dialog panel 7 at the actor's position, then two fixed lines of text in a brown tint above
 * and below the panel contents.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class GiftTextActor extends Actor {
    final GameScreen screen;

    GiftTextActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        GameScreen.drawPanel(batch, 7, getX(), getY());
        GameAssets.font.setColor(0.61960787f, 0.36078432f, 0.10980392f, 1.0f);
        // With zero target width and centre alignment, x+240 is the midpoint of each line rather
        // than its left edge.
        GameAssets.font.draw(batch, "欢迎您，这是今天为您准备的礼包", ((int) getX()) + 240, ((int) getY()) + 560, 0.0f, Align.center, false);
        GameAssets.font.draw(batch, "登录天数越多。奖励越丰厚", ((int) getX()) + 240, ((int) getY()) + 150, 0.0f, Align.center, false);
    }
}
