/*
 * Receives one string result, as GameApi.requestTextInput delivers it.
 */
package com.fh.tangguo.assets;

public interface StringCallback {
	void onString(String data);
}
