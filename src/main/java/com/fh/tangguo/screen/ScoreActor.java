/*
 * Draws a badge image centred on the actor's x, 50 units above its y, and the player board's level
 * number in number style 5.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class ScoreActor extends Actor {
    final GameScreen screen;

    ScoreActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        batch.draw(GameAssets.buttonFrames[5], getX() - GameAssets.buttonFrames[5].getRegionWidth() / 2, 50.0f + getY());
        // The number is anchored at x, two units above the badge's base, and the level is read on
        // every draw.
        GameAssets.drawNumber(batch, 5, (int) getX(), ((int) getY()) + 52, this.screen.playerBoard.getLevel(), 2);
    }
}
