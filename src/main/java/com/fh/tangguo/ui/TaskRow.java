/*
 * Draws one task row from GameData.base.taskSta. Each task uses three slots there: task id,
 * current progress and step. Every draw re-reads those slots, so the row reflects progress changes
 * without being rebuilt. Unfinished rows show a button with the column 5 cost. TaskRowListener
 * scales and activates that button.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.data.TaskTable;

public final class TaskRow extends Actor {

    int index;
    float scale = 1.0F;
    /**
     * Also read by TaskRowListener so that finished rows ignore button touches.
     */
    boolean done;
    public TaskRow(int index) {
        this.index = index;
        setSize(GameAssets.screenWidth, 90);
        // Computed here as well so the listener sees the right value before the first draw.
        done = Tables.instance.taskTable.isAtLeast(GameData.base.taskSta[index * 3], GameData.base.taskSta[index * 3 + 1], GameData.base.taskSta[index * 3 + 2]);
        addListener(new TaskRowListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        done = Tables.instance.taskTable.isAtLeast(GameData.base.taskSta[index * 3], GameData.base.taskSta[index * 3 + 1], GameData.base.taskSta[index * 3 + 2]);
        batch.draw(GameAssets.mFrames[done ? 2 : 1], getX(), getY());
        batch.draw(GameAssets.mFrames[done ? 4 : 5], getX(), getY() - 8);
        GameAssets.font.setColor(0.61960787F, 0.36078432F, 0.10980392F, 1.0F);
        BitmapFont font = GameAssets.font;
        TaskTable table = Tables.instance.taskTable;
        int taskId = GameData.base.taskSta[index * 3];
        int step = GameData.base.taskSta[index * 3 + 2];
        // the description's first "x" is replaced by the value of the current step
        String[] values = table.rows[taskId][2].split(",");
        font.draw(batch, table.rows[taskId][1].replaceFirst("x", values[step]),
                getX() + 90, getY() + 64);
        batch.draw(GameAssets.mFrames[3], getX() + 90, getY() + 8);
        // Current progress, followed by the separator region and the target for this step taken
        // from column 2.
        GameAssets.drawNumber(batch, 11, (int)getX() + 164, (int)getY() + 10, GameData.base.taskSta[index * 3 + 1], 1);
        batch.draw(GameAssets.tRegions[50], getX() + 164, getY() + 8);
        GameAssets.drawNumber(batch, 11, (int)getX() + 172, (int)getY() + 10, Tables.instance.taskTable.getRequirement(GameData.base.taskSta[index * 3], 2,
                GameData.base.taskSta[index * 3 + 2]), 0);
        if(done) {
            batch.draw(GameAssets.mFrames[6], getX() + 320, getY() + 6);
        } else {
            // The origin is at the bottom centre, so pressing grows the button upward and
            // sideways. The number underneath drops 3 px while it is enlarged.
            batch.draw(GameAssets.mFrames[8],
                    getX() + 275, getY() + 15,
                    GameAssets.mFrames[8].getRegionWidth() / 2,
                    GameAssets.mFrames[8].getRegionHeight(),
                    GameAssets.mFrames[8].getRegionWidth(),
                    GameAssets.mFrames[8].getRegionHeight(),
                    scale, scale, 0.0F);
            GameAssets.drawScaledNumber(batch, 16, (int)getX() + 350, (int)getY() + 28 - (scale > 1 ? 3 : 0), Tables.instance.taskTable.getRequirement(GameData.base.taskSta[index * 3], 5,
                    GameData.base.taskSta[index * 3 + 2]), 0, scale);
            GameAssets.font.draw(batch, "\u76f4\u63a5\u5b8c\u6210", getX() + 350, getY() + 20, 0.0F, Align.center, false);
        }
    }
}
