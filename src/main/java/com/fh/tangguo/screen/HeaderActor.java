/*
 * Draws the top of the profile panel: a full-screen logo, the panel and title, the avatar frame
 * with its icon, and two divider lines. Everything except the logo is offset by the actor
 * position, so it slides in with the panel while the logo stays put.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class HeaderActor extends Actor {
    /** 角色创建界面 */
    final CharacterCreateScreen screen;

    HeaderActor(CharacterCreateScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1f, 1f, 1f, 1f);
        for (int i = 0; i < 2; i++) {
            batch.draw(GameAssets.logoRegion, 0, 0, GameAssets.designWidth, GameAssets.designHeight);
        }
        batch.draw(GameAssets.tRegions[1], getX(), getY());
        batch.draw(GameAssets.tRegions[2], getX() + 144, 608 + getY());
        batch.draw(GameAssets.titleFrames[0], getX() + 144, 608 + getY());
        batch.draw(GameAssets.trailFrames[4], 40 + getX(), 510 + getY());
        // A freshly picked icon wins; otherwise the region is looked up by the saved icon name,
        // and frame 4 is drawn again afterwards so it lies over the icon.
        batch.draw((GameAssets.pickedIcon == null ? GameAssets.findRegion(GameAssets.iconName) : GameAssets.pickedIcon), getX() + 42,
                512 + getY());
        batch.draw(GameAssets.trailFrames[4], 40 + getX(), 510 + getY());
        batch.draw(GameAssets.trailFrames[6], getX() - 5, 460 + getY());
        batch.draw(GameAssets.trailFrames[3], 30 + getX(), 380 + getY(), 410, 1);
        batch.draw(GameAssets.trailFrames[3], 30 + getX(), 310 + getY(), 410, 1);
    }
}
