package com.branefen;

/**
 * Lifecycle hooks with no callers in this package.
 */
public interface StatusListener {
	abstract void onStart2();

	abstract void onPause2();

	abstract void onStop2();
}
