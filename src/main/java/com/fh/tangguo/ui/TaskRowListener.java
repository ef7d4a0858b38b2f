/*
 * Handles the direct-complete button on an unfinished TaskRow. A press inside the button area
 * enlarges it. A release inside the area with enough money sends updateTask(index, -1).
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

final class TaskRowListener extends InputListener {

    final TaskRow owner;

    TaskRowListener(TaskRow owner) {
        this.owner = owner;
    }
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The button area is x beyond 286 and y 20 px in from the row's top and bottom. With the
        // 90 px row this means y from 20 to 70.
        if(!owner.done && !event.isTouchFocusCancel() && x > 286 && x < owner.getWidth() && y > 20 && y < owner.getHeight() - 20) {
            owner.scale = 1.1F;
        }
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if(!owner.done && !event.isTouchFocusCancel()) {
            if(x > 286 && x < owner.getWidth() && y > 20 && y < owner.getHeight() - 20) {
                // The cost is the same column 5 value drawn on the button. With too little money,
                // the release only restores the scale.
                if(GameData.base.money >= Tables.instance.taskTable.getRequirement(GameData.base.taskSta[owner.index * 3], 5,
                        GameData.base.taskSta[owner.index * 3 + 2])) {
                    MainGame.api.updateTask(owner.index, -1);
                }
            }
        }
        // Always reset, so a cancelled or outside release also shrinks the button back.
        owner.scale = 1.0F;
    }

}
