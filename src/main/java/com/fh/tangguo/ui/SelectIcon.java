/*
 * Draws one of the selectable 70x70 icons from trailFrames[index + 7], scaled about its centre.
 * The chosen index lives in the shared GameAssets.sex, which SelectIconListener sets. Each icon
 * reads that value on every draw and eases its own scale.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

/**
 * Selectable icon whose scale eases toward 1.0 when GameAssets.sex equals its index and toward
 * 0.6 otherwise.
 */
public final class SelectIcon extends Actor {

    int index;
    float scale = 1.0F;

    public SelectIcon(int index) {
        this.index = index;
        setSize(70, 70);
        // Starting at the final scale avoids an animation on the first frame.
        if(GameAssets.sex == this.index) {
            scale = 1.0F;
        } else {
            scale = 0.6F;
        }
        addListener(new SelectIconListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(Color.WHITE);
        batch.draw(GameAssets.trailFrames[index + 7],
                getX(), getY(),
                GameAssets.trailFrames[index + 7].getRegionWidth() / 2,
                GameAssets.trailFrames[index + 7].getRegionHeight() / 2,
                GameAssets.trailFrames[index + 7].getRegionWidth(),
                GameAssets.trailFrames[index + 7].getRegionHeight(),
                scale, scale, 0.0F);

        // the selected icon grows back to full size, the others shrink
        if(GameAssets.sex == this.index) {
            // The scale moves 0.05 per draw, so going from 0.6 to 1.0 takes about eight draws. It
            // is tied to the frame count, not to elapsed time.
            if(scale < 1) {
                scale += 0.05F;
            }
        } else {
            if(scale > 0.6) {
                scale -= 0.05F;
            }
        }
    }
}
