/*
 * Toggles the province list on the character creation screen. A non-cancelled release inside
 * trailFrames[14] plays the select sound; then a negative expandHeight opens the list by setting
 * it to 0, and otherwise hideProvinceList closes it.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ProvinceToggleListener extends InputListener {
    /** 角色创建界面 */
    final CharacterCreateScreen screen;

    ProvinceToggleListener(CharacterCreateScreen screen) {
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
        if (x > 0 && x < GameAssets.trailFrames[14].getRegionWidth() && y > 0 && y < GameAssets.trailFrames[14].getRegionHeight()) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // 开始展开省份列表
            if (screen.expandHeight < 0) {
                // A negative expandHeight is what marks the list as collapsed, so any value of 0
                // or more makes the next press collapse it.
                screen.expandHeight = 0;
            } else {
                // 收起省份列表
                screen.hideProvinceList();
            }
        }
    }
}
