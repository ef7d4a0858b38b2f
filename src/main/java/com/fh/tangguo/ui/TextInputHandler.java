/*
 * TextInputListener for a platform text dialog. It applies the same rule as NameInputHandler: a
 * trimmed entry that contains a keyword shows a message through owner.owner.target, and otherwise
 * it is stored as nickname or signature according to owner.owner.index.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Input.TextInputListener;
import com.fh.tangguo.assets.GameAssets;

final class TextInputHandler implements TextInputListener {
    final NameInputListener owner;

    TextInputHandler(NameInputListener owner) {
        this.owner = owner;
    }

    @Override
    public final void input(String str) {
        // The trimmed text is tested, so spaces around a keyword do not let it through.
        if (GameAssets.containsKeyword(str.trim())) {
            // Index 0 selects the first message and any other index selects the second; after the
            // message nothing is stored.
            owner.owner.target.showMessage(owner.owner.index == 0 ? "昵称不能有敏感词" : "签名不能有敏感词");
            return;
        }
        if (owner.owner.index == 0) {
            GameAssets.nickname = str.trim();
        } else {
            GameAssets.signature = str.trim();
        }
    }

    @Override
    public final void canceled() {
    }
}
