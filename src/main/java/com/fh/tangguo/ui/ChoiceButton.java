/*
 * Draws one tappable 98x30 row of the province list. The selection lives in GameAssets.province,
 * not in the row, so every row compares itself to that shared value. ChoiceButtonListener writes
 * it.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.screen.CharacterCreateScreen;

/**
 * Row in the province list on the character creation screen. GameAssets.province holds the chosen
 * index.
 */
public final class ChoiceButton extends Actor {

    int index;
    CharacterCreateScreen screen;

    public ChoiceButton(CharacterCreateScreen screen, int index) {
        this.screen = screen;
        this.index = index;
        setSize(98, 30);
        addListener(new ChoiceButtonListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if(GameAssets.province == index) {
            // The selection marker sits 20 px left of the row's own origin.
            batch.draw(GameAssets.trailFrames[2], getX() - 20, getY());
        }
        // Provinces use odd frames: index 0 gives frame 1, and index 3 gives frame 7.
        batch.draw(GameAssets.provinceFrames[1 + index * 2], getX(), getY());
        batch.draw(GameAssets.trailFrames[3], getX(), getY());
    }
}
