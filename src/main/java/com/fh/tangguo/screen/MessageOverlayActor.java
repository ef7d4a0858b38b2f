/*
 * Covers the design area with logoRegion, then draws the menu dialog carrying this actor's text,
 * plus one decorative frame positioned relative to the actor.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class MessageOverlayActor extends Actor {
    final MenuScreen menu;
    private final String text;

    MessageOverlayActor(MenuScreen menu, String text) {
        this.menu = menu;
        this.text = text;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        for (int loop = 0; loop < 2; loop++) {
            // The region is stretched to designWidth by designHeight whatever its own size.
            batch.draw(GameAssets.logoRegion, 0.0f, 0.0f, GameAssets.designWidth, GameAssets.designHeight);
        }
        MenuScreen.drawDialog(batch, getX(), getY(), this.text);
        // The frame is centred on x+240, 190 units above y; a 100-wide frame lands at x+190.
        batch.draw(GameAssets.trailFrames[18], getX() + 240.0f - GameAssets.trailFrames[18].getRegionWidth() / 2, 190.0f + getY());
    }
}
