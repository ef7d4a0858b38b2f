package com.fh.tangguo.android;

import android.content.DialogInterface;

import com.fh.tangguo.assets.GameAssets;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final GameBridge activity;
    private final int exitFlag;

    ExitDialogListener(GameBridge bridge, int exitFlag) {
        this.activity = bridge;
        this.exitFlag = exitFlag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(this.exitFlag == 0) {
            System.exit(0);
        }
        else {
            GameAssets.counter = 1;
        }
    }
}
