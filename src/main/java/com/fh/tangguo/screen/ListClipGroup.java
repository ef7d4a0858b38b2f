/*
 * Group that clips its children to the screen less a 25-pixel strip on each side. Flushing the
 * batch before clipBegin and before clipEnd keeps already queued sprites out of the wrong clip
 * state.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.fh.tangguo.assets.GameAssets;

final class ListClipGroup extends Group {
    final GameScreen screen;

    ListClipGroup(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {

        batch.flush();
        this.clipBegin(25, 0, GameAssets.screenWidth - 50, GameAssets.screenHeight);
        super.draw(batch, parentAlpha);
        batch.flush();
        this.clipEnd();
    }
}
