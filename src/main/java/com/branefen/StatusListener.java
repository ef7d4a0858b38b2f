package com.branefen;

/**
 * Connection hooks that HttpRequester calls: onStart2 after a request got an answer, onPause2 when
 * a request failed, onStop2 after each request was dispatched.
 */
public interface StatusListener {
	abstract void onStart2();

	abstract void onPause2();

	abstract void onStop2();
}
