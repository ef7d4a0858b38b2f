/*
 * Bridges a finished byte download back into the game: the data and the target directory name are
 * wrapped in a DownloadRunnable, which saves the file and continues the download queue.
 */
package com.fh.tangguo.android;

import com.badlogic.gdx.Gdx;
import com.branefen.ByteArrayCallback;

final class DownloadCallback implements ByteArrayCallback {
    final GameBridge bridge;
    private final String dirName;

    DownloadCallback(GameBridge bridge, String dirName) {
        this.bridge = bridge;
        this.dirName = dirName;
    }

    @Override
    public final void onBytesResult(byte[] data) {
        // file writing happens on the render thread
        Gdx.app.postRunnable(new DownloadRunnable(this, this.dirName, data));
    }
}
