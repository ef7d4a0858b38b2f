package com.fh.tangguo.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.NpcTable;
import com.fh.tangguo.data.Tables;

/**
 * Makes a random name from the NPC table row for the chosen sex.
 */
final class RandomNameListener extends InputListener {
    /** 角色创建界面 */
    final CharacterCreateScreen screen;

    RandomNameListener(CharacterCreateScreen screen) {
        super();
        this.screen = screen;

    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (event.isTouchFocusCancel()) return;
        if (x > 0 && x < GameAssets.trailFrames[17].getRegionWidth() && y > 0 && y < GameAssets.trailFrames[17].getRegionHeight()) {
            GameAssets.playSound(25);
            // 生成随机姓名
            NpcTable tt = Tables.instance.npcTable;
            int tp = GameAssets.highScore;
            // Column 1 holds space-separated surnames and column 2 given names; one of each is
            // picked.
            String[] nn1 = tt.rows[tp][1].split(" ");
            String[] nn2 = tt.rows[tp][2].split(" ");
            // MathUtils.random(n) includes n, so length - 1 keeps the index in range.
            GameAssets.language = nn1[MathUtils.random(nn1.length - 1)] + nn2[MathUtils.random(nn2.length - 1)];
        }
    }
}
