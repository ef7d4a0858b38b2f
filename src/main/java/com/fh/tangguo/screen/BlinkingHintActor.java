/*
 * Draws an icon followed by the player board's target score, with the pair centred on the actor's
 * x and 12 units below its y. The icon blinks only while the screen's animationDone flag is set,
 * using the screen's animationStep counter.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.ui.GameBoard;

final class BlinkingHintActor extends Actor {
    final GameScreen screen;

    BlinkingHintActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        // Blinks while cleared: visible for 15 of every 30 frames
        if (!this.screen.animationDone || (this.screen.animationDone && this.screen.animationStep++ % 30 < 15)) {
            batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            TextureRegion textureRegion = GameAssets.buttonFrames[3];
            float x = getX();
            int regionWidth = GameAssets.buttonFrames[3].getRegionWidth();
            batch.draw(textureRegion, x - ((regionWidth + GameBoard.measureNumber(4, this.screen.playerBoard.getTargetScore())) / 2), getY() - 12.0f);
            // Icon and number share one left edge, which is x minus half their combined width, and
            // the number starts just after the icon; e.g. x=240, icon 40 wide, number 60 wide
            // gives left=190 and number at 230.
            int left = ((int) getX()) - ((GameAssets.buttonFrames[3].getRegionWidth() + GameBoard.measureNumber(4, this.screen.playerBoard.getTargetScore())) / 2);
            GameAssets.drawNumber(batch, 4, GameAssets.buttonFrames[3].getRegionWidth() + left, ((int) getY()) - 12, this.screen.playerBoard.getTargetScore(), 0);
        }
    }
}
