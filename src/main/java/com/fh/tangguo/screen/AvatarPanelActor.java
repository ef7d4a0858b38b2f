/*
 * Draws the nation and province badges of the profile panel and animates the province dropdown,
 * sharing expandHeight with CharacterCreateScreen. The province frame index is province * 2 + 1,
 * so province 3 draws frame 7.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class AvatarPanelActor extends Actor {
    final CharacterCreateScreen screen;

    AvatarPanelActor(CharacterCreateScreen screen) {
        super();
        this.screen = screen;

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1f, 1f, 1f, 1f);
        batch.draw(GameAssets.trailFrames[0], getX() + 85, getY() + 325);
        batch.draw(GameAssets.nationFrames[GameData.base.nation], getX() + 100, getY() + 337);
        batch.draw(GameAssets.provinceFrames[GameAssets.province * 2 + 1], getX() + 140, getY() + 330);
        // Any value of 0 or more draws the frame and grows it 20 pixels per draw, once per frame:
        // 0, 20 … 200, then 220, which opens the list and is clamped to 203. Only -1 hides it.
        if (screen.expandHeight >= 0) {
            batch.draw(GameAssets.trailFrames[1], 135 + getX(), getY() + 328 - screen.expandHeight, 108, screen.expandHeight);
            if (screen.expandHeight >= 0 && screen.expandHeight < 203) {
                screen.expandHeight += 20;
                if (screen.expandHeight >= 203) {
                    screen.showProvinceList();
                    screen.expandHeight = 203;
                }
            }
        }
    }
}
