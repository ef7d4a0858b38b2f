/*
 * Input listener for one MailItem that opens popup 3 on the item's GameScreen when a touch is
 * released over the item's button area. This happens only while the item is unselected, the mail
 * list is not empty and GameData.tipsOn is set.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameData;

final class MailItemListener extends InputListener {
    final MailItem item;

    MailItemListener(MailItem item) {
        this.item = item;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch, which scene2d requires before it delivers the matching
        // touchUp.
        return true;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Only a release over the button area on the right side of the item counts
        if (!this.item.selected && !event.isTouchFocusCancel() && x > 286.0F && x < this.item.getWidth() && y > 20.0F
                && y < this.item.getHeight() - 20.0F && GameData.mailList.size > 0 && GameData.tipsOn) {
            this.item.screen.showPopup(3);
        }
    }
}
