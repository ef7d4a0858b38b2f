/*
 * Draws tRegions[0] at the origin and two copies of bulletFrames[0] at x=5, placed down from the
 * top edge given by maxHeight.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class PanelActor extends Actor {
    final GameScreen screen;

    PanelActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        batch.draw(GameAssets.tRegions[0], 0.0f, 0.0f);
        batch.draw(GameAssets.bulletFrames[0], 5.0f, GameAssets.maxHeight - 282.0f);
        // The second copy sits 399 units below the first; with maxHeight 800 they land at y=518
        // and y=119.
        batch.draw(GameAssets.bulletFrames[0], 5.0f, GameAssets.maxHeight - 399.0f - 282.0f);
    }
}
