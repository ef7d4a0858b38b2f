/*
 * Draws the animated menu backdrop from layered oRegions images and advances the animation state
 * stored in MenuScreen's angle, frameIndex, frameTimers and frameSequences fields. Each draw call
 * is one animation step, so the speed follows the frame rate rather than elapsed time.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class MenuBackgroundActor extends Actor {
    final MenuScreen menu;

    MenuBackgroundActor(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        // Sits just under the top band oRegions[2] and overlaps it by 5 pixels; images drawn later
        // cover earlier ones.
        batch.draw(GameAssets.oRegions[4], 0,GameAssets.screenHeight - GameAssets.oRegions[2].getRegionHeight()+5
                    -GameAssets.oRegions[4].getRegionHeight());
        batch.draw(GameAssets.oRegions[3], 0, menu.frameSequences[3][menu.frameIndex[3]]+170);
        batch.draw(GameAssets.oRegions[2], 0,	GameAssets.screenHeight - GameAssets.oRegions[2].getRegionHeight());
        batch.draw(GameAssets.oRegions[5], 0, 	GameAssets.screenHeight - GameAssets.oRegions[5].getRegionHeight());
        // Rotated by menu.angle about its own centre (origin at half width and half height), at
        // scale 1.
        batch.draw(GameAssets.oRegions[6], -160, 238, GameAssets.oRegions[6].getRegionWidth() / 2,
                GameAssets.oRegions[6].getRegionHeight() / 2,
                GameAssets.oRegions[6].getRegionWidth(),
                GameAssets.oRegions[6].getRegionHeight(), 1, 1, menu.angle);
        batch.draw(GameAssets.oRegions[10], GameAssets.screenWidth / 2
                - GameAssets.oRegions[10].getRegionWidth() / 2, GameAssets.screenHeight / 2 + 90);


        batch.draw(GameAssets.oRegions[1], 0, 60);
        batch.draw(GameAssets.oRegions[7], 27,menu.frameSequences[0][menu.frameIndex[0]]+118);

        batch.draw(GameAssets.oRegions[9], 341,menu.frameSequences[1][menu.frameIndex[1]]+93);


        batch.draw(GameAssets.oRegions[0], 0, 0);
        batch.draw(GameAssets.oRegions[8], 176,menu.frameSequences[2][menu.frameIndex[2]]+72);
        menu.angle += 1;
        // Layer 3 steps every fifth draw and the others every third. For example, sequence 0 has
        // 16 offsets, so its bob repeats every 48 draws; sequence 3 has 24 offsets at 5 draws
        // each, so it repeats every 120.
        for (int i = 0; i < menu.frameSequences.length; i++) {
            menu.frameTimers[i]++;
            if (((i == 3) ? (menu.frameTimers[i] >= 5 ) : (menu.frameTimers[i] >= 3 ))) {
                menu.frameTimers[i] = 0;
                menu.frameIndex[i]++;
                // Wrapping to 0 keeps frameIndex a valid index into its own sequence.
                if (menu.frameIndex[i] > (menu.frameSequences[i].length - 1)) {
                    menu.frameIndex[i] = 0;
                }
            }
        }
    }
}
