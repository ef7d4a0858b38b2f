/*
 * Replaces GameAssets.nickname with a random surname plus given name from the NPC table row for
 * the current sex; InfoActor shows the result.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.NpcTable;
import com.fh.tangguo.data.Tables;

final class RandomNameListener extends InputListener {
    /** 角色创建界面 */
    final CharacterCreateScreen screen;

    RandomNameListener(CharacterCreateScreen screen) {
        super();
        this.screen = screen;

    }

    /**
     * Returning true keeps the touch so touchUp is delivered; a release outside the size of frame
     * 17 does nothing.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (event.isTouchFocusCancel()) return;
        if (x > 0 && x < GameAssets.trailFrames[17].getRegionWidth() && y > 0 && y < GameAssets.trailFrames[17].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // 生成随机姓名
            NpcTable npcTable = Tables.instance.npcTable;
            int sex = GameAssets.sex;
            String[] surnames = npcTable.rows[sex][1].split(" ");
            String[] givenNames = npcTable.rows[sex][2].split(" ");
            // MathUtils.random(n) returns 0 to n inclusive, so a row of three space-separated
            // surnames gives random(2), which can pick any of them.
            GameAssets.nickname = surnames[MathUtils.random(surnames.length - 1)] + givenNames[MathUtils.random(givenNames.length - 1)];
        }
    }
}
