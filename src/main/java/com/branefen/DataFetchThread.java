/*
 * Runs HttpRequester.fetchData for one URL off the caller's thread. Results reach the given
 * callback, and exceptions are dropped silently.
 */
package com.branefen;

//在线程中发起请求,并用回调返回字节数据结果
final class DataFetchThread extends Thread {
	private final String url;
	private final ByteArrayCallback callback;

	DataFetchThread(String url, ByteArrayCallback callback) {
		this.url = url;
		this.callback = callback;
	}

	@Override
	public final void run() {
		try {
			HttpRequester.fetchData(url, callback);

		} catch (Exception e) {
		}
	}
}
