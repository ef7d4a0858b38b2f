/*
 * Handles the random-signature button on the character-creation screen. A release over it plays
 * the select sound and sets GameAssets.signature to a randomly chosen row of the quest table.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.QuestTable;
import com.fh.tangguo.data.Tables;

final class RandomSignListener extends InputListener {
    
    final CharacterCreateScreen screen;

    RandomSignListener(CharacterCreateScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y,
                                   int pointer, int button) {
        return true;
    }
    @Override
    public final void touchUp(InputEvent event, float x, float y,
                              int pointer, int button) {
        if (!event.isTouchFocusCancel()) {
            if ((x > 0) && (x < GameAssets.trailFrames[17].getRegionWidth()) && (y > 0)
                    && (y < GameAssets.trailFrames[17].getRegionHeight())) {
                GameAssets.playSound(GameAssets.SOUND_SELECT);
                QuestTable quest = Tables.instance.questTable;
                // MathUtils.random(n) returns 0 to n inclusive, so rowCount - 1 covers every row.
                // An empty table gives a bound of -1, which Random rejects with an exception.
                int rowCount = quest.rows.length;
                // Column 1 of the chosen row becomes the signature; the same row can be picked
                // twice in a row.
                GameAssets.signature = quest.rows[MathUtils.random(rowCount - 1)][1];//响应个签
            }
        }
    }
}
