/*
 * Exit-confirmation button handler: after dismissing the dialog, type 0 ends the process at once,
 * while any other type only sets GameAssets.quitRequest to 1.
 */
package com.fh.tangguo.android;

import android.content.DialogInterface;

import com.fh.tangguo.assets.GameAssets;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final GameBridge bridge;
    private final int dialogType;

    ExitDialogListener(GameBridge bridge, int dialogType) {
        this.bridge = bridge;
        this.dialogType = dialogType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(this.dialogType == 0) {
            System.exit(0);
        }
        else {
            GameAssets.quitRequest = 1;
        }
    }
}
