/*
 * Draws the task panel: panel 3 with fixed mFrames decorations, then one column per task read from
 * GameData.base.taskCon, which stores each task as a pair of values.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * 任务列表
 */
final class TaskListActor extends Actor {
    final GameScreen screen;

    TaskListActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        for (int i = 0; i < 2; i++)
            batch.draw(GameAssets.logoRegion, 0, 0, GameAssets.designWidth, GameAssets.designHeight);
        GameScreen.drawPanel(batch, 3, this.getX(), this.getY());
        batch.draw(GameAssets.mFrames[7], this.getX() + 328, this.getY() + 570);
        batch.draw(GameAssets.mFrames[0], this.getX() + 108, this.getY() + 390);
        // Three rows step down 90 pixels from y+293: mFrames[2] on top, then mFrames[1] twice.
        batch.draw(GameAssets.mFrames[2], this.getX() + 20, this.getY() + 293 - 0);
        batch.draw(GameAssets.mFrames[1], this.getX() + 20, this.getY() + 293 - 90);
        batch.draw(GameAssets.mFrames[1], this.getX() + 20, this.getY() + 293 - 180);

        // Pair i uses element 2i for the fFrames icon and 2i+1 for the count. Both go through
        // Math.abs, so negative entries draw like positive ones. Columns are 120 px apart, and an
        // odd trailing element is dropped by the integer division.
        for (int i = 0; i < GameData.base.taskCon.length / 2; i++) {
            batch.draw(GameAssets.fFrames[Math.abs(GameData.base.taskCon[i * 2])], this.getX() + 73 + i * 120, this.getY() + 490);
            batch.draw(GameAssets.fFrames[8], this.getX() + 73 + i * 120, this.getY() + 455);
            GameAssets.drawNumber(batch, 13, i * 120 + (int) this.getX() + 115, (int) this.getY() + 457, Math.abs(GameData.base.taskCon[i * 2 + 1]), 2);
        }
    }
}
