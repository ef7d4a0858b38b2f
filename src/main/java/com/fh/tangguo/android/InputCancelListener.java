/*
 * Handles a dialog button click and keeps a GameBridge reference, but clicking changes neither the
 * dialog nor the bridge.
 */
package com.fh.tangguo.android;

import android.content.DialogInterface;

final class InputCancelListener implements DialogInterface.OnClickListener {
    final GameBridge bridge;

    InputCancelListener(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
