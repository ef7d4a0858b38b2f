/*
 * Scene2d actor for one level slot on a level-select grid. It draws a reached or locked frame, a
 * picture and a count from the level table, and the 1-based slot number. Slots whose index is
 * below the player's loginNum also get a stamp image. A slot that becomes reached while on screen
 * plays a shrink-in of that stamp over the following draws.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

public final class LevelSlot extends Actor {
    int index;
    float scale = 1.0F;
    boolean available;

    public LevelSlot(int idx) {
        this.index = idx;
        setSize(100.0F, 130.0F);
        // The state is captured at construction, so slots already reached when built show the
        // stamp at normal size without animating.
        this.available = this.index < GameData.base.loginNum;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Frame 9 marks a reached slot and frame 10 a locked one; both this and the next image use
        // frame 10's size and centre.
        batch.draw(GameAssets.fFrames[this.index < GameData.base.loginNum ? 9 : 10], getX(), getY(), GameAssets.fFrames[10].getRegionWidth() / 2, GameAssets.fFrames[10].getRegionHeight() / 2, GameAssets.fFrames[10].getRegionWidth(), GameAssets.fFrames[10].getRegionHeight(), 1.0F, 1.0F, 0.0F);
        batch.draw(GameAssets.fFrames[Tables.instance.levelTable.getLevel(this.index)], getX(), getY(), GameAssets.fFrames[10].getRegionWidth() / 2, GameAssets.fFrames[10].getRegionHeight() / 2, GameAssets.fFrames[10].getRegionWidth(), GameAssets.fFrames[10].getRegionHeight(), 1.0F, 1.0F, 0.0F);
        batch.draw(GameAssets.fFrames[11], getX() + 20.0F, getY() + 100.0F);
        // The index is 0-based, so slot 0 shows "1"; the last argument is passed as 2 here as in
        // the count below.
        GameAssets.drawNumber(batch, 12, (int) getX() + 52, (int) getY() + 102, this.index + 1, 2);
        GameAssets.drawNumber(batch, 16, (int) getX() + 52, (int) getY() - 10, Tables.instance.levelTable.getCount(this.index), 2);
        if (this.index < GameData.base.loginNum) {
            // A slot that became reached while shown plays a shrinking stamp animation
            if (!this.available) {
                this.available = true;
                // Starting at 4 and dropping 0.2 per draw, the stamp needs about fifteen draws to
                // shrink back to normal size.
                this.scale = 4.0F;
            }
            batch.draw(GameAssets.fFrames[7], 55 + getX(), 60 + getY(), GameAssets.fFrames[7].getRegionWidth() / 2, GameAssets.fFrames[7].getRegionHeight() / 2, GameAssets.fFrames[7].getRegionWidth(), GameAssets.fFrames[7].getRegionHeight(), this.scale, this.scale, 0.0F);
            if (this.scale > 1.0F) {
                this.scale -= 0.2F;
            }
        }
    }
}
