package com.fh.tangguo.android;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Handles the OK button of the text-input dialog by passing the EditText's current text to the
 * callback that requestTextInput stored on the bridge.
 */
final class InputOkListener implements DialogInterface.OnClickListener {
	final GameBridge bridge;
	private final EditText input;

	InputOkListener(GameBridge bridge, EditText input) {
		this.bridge = bridge;
		this.input = input;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		bridge.inputCallback.onString(input.getText().toString());
	}
}
