/*
 * Draws an image button in one of three ways each frame, chosen by its state. While pressed it
 * draws the selected image enlarged by 10%. While the board is in tool mode it flips between two
 * shared button frames. Otherwise it falls back to the normal ImageButton drawing.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameAssets;

public final class AnimatedButton extends ImageButton {

    /**
     * Counts tool-mode draws. Frames 0-4 show buttonFrames[12], 5-9 show [13], then the cycle
     * repeats.
     */
    int frame;

    GameBoard board;

    TextureRegion pressedImage;

    public AnimatedButton(GameBoard board, TextureRegion icon, TextureRegion selectedIcon) {
        super(new TextureRegionDrawable(icon), new TextureRegionDrawable(selectedIcon));
        this.board = board;
        // Kept separately so draw can scale the selected image itself rather than through the
        // button style.
        this.pressedImage = selectedIcon;
        frame = 0;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if(isPressed()) {
            // The origin is half the region size, so the 1.1 scale grows the image about its
            // centre. The position stays at the button's corner.
            batch.draw(pressedImage, getX(),
                    getY(),
                    pressedImage.getRegionWidth() / 2,
                    pressedImage.getRegionHeight() / 2,
                    pressedImage.getRegionWidth(),
                    pressedImage.getRegionHeight(), 1.1F, 1.1F, 0.0F);
        } else if(board.isToolMode()) {
            // alternates between two frames every 5 draws
            batch.draw(GameAssets.buttonFrames[12 + (frame++ / 5) % 2], getX(), getY());
        } else {
            super.draw(batch, parentAlpha);
        }
    }
}
