/*
 * Draws the name and signature rows of the profile panel, showing GameAssets.nickname and
 * GameAssets.signature in white, or placeholder frame 16 where a value is empty.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class InfoActor extends Actor {
    final CharacterCreateScreen screen;

    InfoActor(CharacterCreateScreen screen) {
        super();
        this.screen = screen;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1f, 1f, 1f, 1f);
        batch.draw(GameAssets.trailFrames[12], getX() + 40, getY() + 210);
        batch.draw(GameAssets.trailFrames[13], getX() + 40, getY() + 135);
        GameAssets.font.setColor(Color.WHITE);
        if (GameAssets.nickname.length() == 0) {
            batch.draw(GameAssets.trailFrames[16], getX() + 175, getY() + 243);
        } else {
            // Text sits 17 pixels above the placeholder's y because the font draws down from y
            // while regions draw up from it.
            GameAssets.font.draw(batch, GameAssets.nickname, getX() + 175, getY() + 260);
        }
        if (GameAssets.signature.length() == 0) {
            batch.draw(GameAssets.trailFrames[16], getX() + 175, getY() + 168);
        } else {
            GameAssets.font.draw(batch, GameAssets.signature, getX() + 175, getY() + 185);
        }
    }
}
