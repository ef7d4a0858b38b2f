/*
 * Draws the splash image, faded through the actor colour, and switches to the menu once the fade
 * sequence has finished and the assets are loaded.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class SplashActor extends Actor {
    final SplashScreen splash;



    SplashActor(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        final Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // The image is centred horizontally, and its bottom edge sits at half the screen height.
        batch.draw(splash.textures[0], GameAssets.screenWidth / 2
                - splash.textures[0].getWidth() / 2, GameAssets.screenHeight / 2);
        // Clearing the actions stops the repeat from replaying the fade. If the assets are still
        // loading, the check is repeated on every draw because finished stays true.
        if (splash.finished) {
            clearActions();
            if (GameAssets.assetsLoaded) {
                splash.game.setScreen(new MenuScreen(splash.game,true));
            }
        }
    }
}
