package com.fh.tangguo.android;

import android.content.DialogInterface;

final class ShopDialogListener implements DialogInterface.OnClickListener {
    final GameBridge activity;

    ShopDialogListener(GameBridge bridge) {
        this.activity = bridge;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
