package com.fh.tangguo.ui;

import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.StringCallback;

/**
 * Receives the text a player typed for the field chosen by the button's index and keeps it only if
 * no keyword matches.
 */
final class NameInputHandler implements StringCallback {
    final NameInputListener owner;

    NameInputHandler(NameInputListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onString(String str) {
        // The trimmed text is both checked and stored, so leading or trailing spaces never reach
        // the saved value; index 0 picks the first field, any other index the second.
        if (GameAssets.containsKeyword(str.trim())) {
            owner.owner.target.showMessage(owner.owner.index == 0 ? "昵称不能有敏感词" : "签名不能有敏感词");
            return;
        }
        if (owner.owner.index == 0) {
            GameAssets.nickname = str.trim();
        } else {
            GameAssets.signature = str.trim();
        }
    }
}
