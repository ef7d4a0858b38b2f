/*
 * Actor that draws an icon at its position with the player's money over it, read from GameData on
 * each draw.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class MoneyView extends Actor {
    final GameScreen owner;

    MoneyView(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        batch.draw(GameAssets.aRegions[17], getX(), getY());
        // The number sits 47 right and 12 up from the actor's origin, after truncating to int.
        GameAssets.drawNumber(batch, 19, ((int) getX()) + 47, ((int) getY()) + 12, GameData.base.money, 0);
    }
}
