/*
 * Runs UI, login and payment requests on the main thread, chosen by message code. 100 and 101 show
 * the about and help dialogs, 200 and 201 the quit dialogs, 300 the text-input dialog and 400 the
 * login. Any other code is treated as a product index to buy. A purchase first checks the
 * launcher's userId; when that is not positive it stores the code in pendingProduct and starts
 * login, and LoginListener resends the code on success.
 */
package com.fh.tangguo.android;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.widget.EditText;

import com.fh.tangguo.assets.GameAssets;
import com.branefen.GameSdk;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

/**
 * 处理android相关的消息
 * 
 */
final class LauncherHandler extends Handler {
	final AndroidLauncher launcher;

	LauncherHandler(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			launcher.bridge.showAbout(0);
			break;
		case 101:
			launcher.bridge.showAbout(1);
			break;
		case 200:
			launcher.bridge.showQuitDialog(0);
			break;
		case 201:
			launcher.bridge.showQuitDialog(1);
			break;
		case 300: {
			GameBridge bridge = launcher.bridge;
			EditText input = new EditText(bridge.launcher);
			AlertDialog.Builder dialog = new AlertDialog.Builder(bridge.launcher);
			dialog.setTitle(bridge.dialogTitle).setIcon(android.R.drawable.ic_dialog_info).setView(input)
					.setNegativeButton("取消", new InputCancelListener(bridge));
			dialog.setPositiveButton("确定", new InputOkListener(bridge, input));
			dialog.show();
			// These are set after show(). The length filter comes after setText, so the preset
			// text is not cut to maxLength, and the selection puts the cursor after it.
			input.setInputType(bridge.inputType);
			input.setText(bridge.dialogText);
			input.setSelection(bridge.dialogText.length());
			input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bridge.maxLength)});
			// 延迟弹出软键盘
			new Handler().postDelayed(new ShowKeyboardTask(bridge), 500L);
			break;
		}
		case 400:// 显示登陆窗口
			launcher.login();
			break;
		default:
			if (launcher.userId <= 0) {// 如果未登陆，弹出登陆窗口
				launcher.pendingProduct = msg.what;
				launcher.login();
				break;
			} else {
				GameBridge bridge = launcher.bridge;
				int what = msg.what;
				// Each purchase gets a new random order id, which is reported with the product id
				// before payment starts; e.g. code 4 buys productIds[4].
				bridge.orderId = UUID.randomUUID().toString();
				GameSdk.reportCharge(bridge.orderId, bridge.productIds[what]);
				GameAssets.payIndex = what;
				MiBuyInfo buyInfo = new MiBuyInfo();
				buyInfo.a(bridge.orderId);
				buyInfo.b(bridge.productIds[what]);
				buyInfo.a(1);
				com.xiaomi.gamecenter.sdk.e.a().a(bridge.launcher, buyInfo, new PayResultListener(bridge));
				break;
			}
		}
	}
}
