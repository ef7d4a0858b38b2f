/*
 * Turns a horizontal drag into a one-page slide. touchDown records the start x and arms
 * dragPending. touchDragged sets slideOffset to -1 or 1 once the finger has moved more than 50
 * pixels. The frame-by-frame movement happens where slideOffset is advanced, in VipBarActor.draw.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * 拖拽监听，触发滑屏
 */
final class PageDragListener extends InputListener {
    final GameScreen screen;

    PageDragListener(GameScreen screen) {
        this.screen = screen;

    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.touchStartX = x;
        this.screen.dragPending = true;
        return true;
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        // Acts only while a drag is live and no slide is running (slideOffset is 0), so one drag
        // starts at most one slide.
        if (this.screen.dragPending && this.screen.slideOffset == 0) {
            // A leftward move of over 50 px slides forward only while pageGroup is still right of
            // the last stop: five screen widths left, plus half the screen, minus half of
            // tRegions[1].
            if (this.screen.touchStartX - x > 50) {
                if (this.screen.pageGroup.getX() > -GameAssets.screenWidth * 5 + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2) {
                    this.screen.slideOffset = -1;
                    this.screen.dragPending = false;
                }
            } else if (this.screen.touchStartX - x < -50) {
                // A rightward move slides back only while pageGroup is left of x 0, the first
                // page.
                if (this.screen.pageGroup.getX() < 0) {
                    this.screen.slideOffset = 1;
                    this.screen.dragPending = false;
                }
            }

        }

    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Releasing only disarms the drag. A slide already started keeps running.
        this.screen.dragPending = false;

    }
}
