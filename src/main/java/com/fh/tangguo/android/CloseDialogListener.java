package com.fh.tangguo.android;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final GameBridge activity;

    CloseDialogListener(GameBridge bridge) {
        this.activity = bridge;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
