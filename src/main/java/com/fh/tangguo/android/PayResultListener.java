/*
 * Reacts to the payment SDK's result code. Code 0 sets a pending reward of 2, shows a short toast
 * and reports the bridge's current orderId; -18003 and -18004 only print a message to standard
 * output, and every other code is ignored.
 */
package com.fh.tangguo.android;

import android.widget.Toast;

import com.fh.tangguo.assets.GameAssets;
import com.branefen.GameSdk;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

final class PayResultListener implements OnPayProcessListener {
    final GameBridge bridge;

    PayResultListener(GameBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void finishPayProcess(int resultCode) {
        switch(resultCode) {
            case 0: {
                GameAssets.pendingReward = 2;
                // The third argument, 0, is Toast.LENGTH_SHORT.
                Toast.makeText(this.bridge.launcher, "\u8D2D\u4E70\u6210\u529F\uFF01", 0).show();
                GameSdk.reportOrder(this.bridge.orderId);
                break;
            }
            default: {
                break;
            }
            case -18003: {
                System.out.println("\u8D2D\u4E70\u5931\u8D25");
                break;
            }
            case -18004: {
                System.out.println("\u53D6\u6D88\u8D2D\u4E70");
                break;
            }
        }
    }
}
