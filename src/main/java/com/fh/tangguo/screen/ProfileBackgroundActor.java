/*
 * Background for the character creation screen. It draws buttonFrames[0] at the origin at native
 * size, after resetting the batch colour to opaque white.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class ProfileBackgroundActor extends Actor {
    /** 角色创建界面 */
    final CharacterCreateScreen screen;

    ProfileBackgroundActor(CharacterCreateScreen screen) {
        super();
        this.screen = screen;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1f, 1f, 1f, 1f);
        batch.draw(GameAssets.buttonFrames[0], 0, 0);
    }
}
