/*
 * Scene2d actor that waits out a countdown and then draws one string with the shared GameAssets
 * font, coloured by a small index and scaled by its own factor. The countdown runs inside draw, so
 * time only passes while the actor is being drawn, and the shared font's scale is put back after
 * each draw.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

public final class FloatingText extends Actor {
    String text;
    int colorIndex;
    /**
     * Delay in seconds; each draw subtracts the frame's delta time until it reaches zero or below.
     */
    float remainingTime;
    float targetX;
    float targetY;
    float scale;

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // A null text draws nothing and also stops the countdown.
        if (this.text != null) {
            // The text only appears once the remaining time has run out
            if (this.remainingTime > 0.0F) {
                this.remainingTime -= Gdx.graphics.getDeltaTime();
            } else {
                batch.setColor(getColor());
                // Indices 0 to 4 choose a colour; any other value keeps whatever colour the shared
                // font already had.
                switch (this.colorIndex) {
                    case 0:
                        GameAssets.font.setColor(Color.RED);
                        break;
                    case 1:
                        GameAssets.font.setColor(Color.GREEN);
                        break;
                    case 2:
                        GameAssets.font.setColor(Color.BLUE);
                        break;
                    case 3:
                        GameAssets.font.setColor(Color.BLACK);
                        break;
                    case 4:
                        GameAssets.font.setColor(Color.WHITE);
                        break;
                }
                GameAssets.font.getData().setScale(this.scale);
                GameAssets.font.draw(batch, this.text, getX(), getY());
                GameAssets.font.draw(batch, this.text, getX(), getY());
                // The font is shared, so its scale goes back to 1 here; without this, later text
                // drawn with it would keep this actor's scale.
                GameAssets.font.getData().setScale(1.0F);
            }
        }
    }
}
