/*
 * Input listener for one PlayerRow. A press enlarges the row background and a release restores it.
 * A release inside the row also plays a sound and requests player data through MainGame.api, but
 * only while no other row is selected.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class PlayerRowListener extends InputListener {
    final PlayerRow row;

    PlayerRowListener(PlayerRow row) {
        this.row = row;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // These values make PlayerRow.draw scale the background by 1.04 across and 1.1 down while
        // the finger is held.
        this.row.pressed = true;
        this.row.pressScale = 1.04F;
        this.row.scaleY = 1.1F;
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (!event.isTouchFocusCancel() && x > 0.0F && x < this.row.getWidth() && y > 0.0F && y < this.row.getHeight()
                && GameAssets.selectedIndex < 0) {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            // The own row opens the own profile; any other row requests that player's data
            if (this.row.player.uid.equals(GameData.base.uid)) {
                // For the own row, the shared bean becomes the player's own base data and the
                // profile screen opens at once, after chat and user-info requests for that uid.
                GameAssets.bean = GameData.base;
                MainGame.api.requestChat("", GameAssets.bean.uid);
                MainGame.api.requestUserInfo(this.row.player.uid);
                this.row.screen.showProfile(0);
            } else {
                // For another player, the row is marked and its defaultRank is stored; only a
                // user-info request is sent, and no screen is opened here.
                this.row.player.isGet = true;
                GameAssets.selectedIndex = this.row.defaultRank;
                MainGame.api.requestUserInfo(this.row.player.uid);
            }
        }
        // The press look is reset on every release, including cancelled touches and releases
        // outside the row.
        this.row.pressScale = 1.0F;
        this.row.scaleY = 1.0F;
        this.row.pressed = false;
    }
}
