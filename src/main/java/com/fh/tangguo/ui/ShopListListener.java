/*
 * Maps touches on a ShopList to rows and places the order. touchDown tests hit boxes and marks the
 * pressed row so it draws enlarged. touchUp then buys that row only if the finger is released
 * inside the list. It always clears the selection afterwards.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.Tables;

final class ShopListListener extends InputListener {

    final ShopList owner;

    ShopListListener(ShopList owner) {
        this.owner = owner;
    }
    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if(owner.mode == 0) {
            for(int i = 0; i < 4; i ++) {
                // Hit boxes are 70 px tall starting at each row's button y. These must stay in
                // step with the offsets in ShopList.draw.
                if(x > 262 && x < owner.getWidth() && y > 337 - i * 106 && y < 337 - i * 106 + 70) {
                    owner.selected = i;
                    owner.scale = 1.1F;
                    break;
                }
            }
        } else if(owner.mode == 1) {
            for(int i = 0; i < 5; i ++) {
                // Mode 1 uses the same 337 base as mode 0 but the 90 px step.
                if(x > 262 && x < owner.getWidth() && y > 337 - i * 90 && y < 337 - i * 90 + 70) {
                    owner.selected = i;
                    owner.scale = 1.1F;
                    break;
                }
            }
        } else if(owner.mode == 2) {
            for(int i = 0; i < 5; i ++) {
                // 562 equals 235 + 327, the mode 2 button offset used in ShopList.draw.
                if(x > 262 && x < owner.getWidth() && y > 562 - i * 106 && y < 562 - i * 106 + 70) {
                    owner.selected = i;
                    owner.scale = 1.1F;
                    break;
                }
            }
            System.out.println("selId==" + owner.selected);
        }
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if(event.isTouchFocusCancel()) {

        } else {
            // A row must have been hit on touchDown. A release after pressing empty space does
            // nothing.
            if(x > 0 && x < owner.getWidth() && y > 0 && y < owner.getHeight() && owner.selected >= 0) {
                GameAssets.playSound(GameAssets.SOUND_SELECT);
                if(owner.mode == 0) {
                    MainGame.api.startPayment(owner.selected + 4, Tables.instance.shopTable.getValue(owner.mode + 4, 3));
                } else if(owner.mode == 1) {
                    // Mode 1 rows map to shopTable rows 8-12, so row i is bought as id i + 8.
                    MainGame.api.buyItem(owner.selected + 8);
                } else {
                    MainGame.api.startPayment(owner.selected + 8, 1);
                }
            }
        }
        // Runs on every touchUp, including cancelled ones, so no row stays enlarged or selected.
        owner.scale = 1.0F;
        owner.selected = -1;
    }
}
