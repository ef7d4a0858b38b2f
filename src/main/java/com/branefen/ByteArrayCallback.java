/*
 * Receives a request's result as raw bytes, passed through HttpRequester.fetchData.
 */
package com.branefen;

//以字节数组返回请求结果的回调
public interface ByteArrayCallback {
	abstract void onBytesResult(byte[] result);
}
