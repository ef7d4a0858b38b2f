/*
 * Dialog button handler that only dismisses the dialog; the stored bridge reference is not used by
 * the click.
 */
package com.fh.tangguo.android;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final GameBridge bridge;

    CloseDialogListener(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
