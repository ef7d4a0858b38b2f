package com.fh.tangguo.android;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Toggles the soft keyboard 500 ms after the text-input dialog opens; because it toggles, a
 * keyboard that is already shown would be hidden.
 */
final class ShowKeyboardTask implements Runnable{
	final GameBridge bridge;

	ShowKeyboardTask(GameBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) bridge.launcher
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
