/*
 * Button listener whose click just dismisses the dialog it came from, leaving game state and the
 * stored bridge untouched.
 */
package com.fh.tangguo.android;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final GameBridge bridge;

    DismissDialogListener(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
