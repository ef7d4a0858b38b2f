/*
 * Message box for character creation. It draws logoRegion twice over the full design area, then
 * tRegions[3] shifted 27 right, then the message in a brown tint centred on x 240, then
 * trailFrames[18] above the text.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class ProfileMessageActor extends Actor {
    final CharacterCreateScreen screen;
    private final String message;

    ProfileMessageActor(CharacterCreateScreen screen, String text) {
        super();
        this.screen = screen;
        message = text;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1f, 1f, 1f, 1f);
        for (int i = 0; i < 2; i++) {
            batch.draw(GameAssets.logoRegion, 0, 0, GameAssets.designWidth, GameAssets.designHeight);
        }
        batch.draw(GameAssets.tRegions[3], 27 + getX(), getY());
        // 对话内容
        GameAssets.font.setColor(0.61960787f, 0.36078432f, 0.10980392f, 1f);
        // A target width of 0 with Align.center centres the text on getX() + 240, and wrapping is
        // off, so long text is not split.
        GameAssets.font.draw(batch, message, 240 + getX(), getY() + 166, 0, Align.center, false);
        // Subtracting half the region width centres this image on the same x 240 as the text; for
        // example, a 100-wide region starts at getX() + 190.
        batch.draw(GameAssets.trailFrames[18], 240 + getX() - GameAssets.trailFrames[18].getRegionWidth() / 2, 190 + getY());
    }
}
