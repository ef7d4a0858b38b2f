/*
 * Draws buttonFrames[0] at the stage origin with an opaque white tint, ignoring the actor's own
 * position and parentAlpha.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class LogoActor extends Actor {
    final GameScreen screen;

    LogoActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        batch.draw(GameAssets.buttonFrames[0], 0.0f, 0.0f);
    }
}
