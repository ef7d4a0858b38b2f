/*
 * Saves one downloaded file and advances the bridge's download queue, whose head entry is the path
 * this download belongs to. The file goes under the given directory with the path's last segment
 * as its name, and for "act" it also becomes the background texture. After the head is removed,
 * the next file is requested, or, once a "ver" queue drains, the pending version is stored and
 * saved.
 */
package com.fh.tangguo.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class DownloadRunnable implements Runnable {
    final DownloadCallback callback;
    private final String dirName;
    private final byte[] fileBytes;

    DownloadRunnable(DownloadCallback callback, String dirName, byte[] fileBytes) {
        this.callback = callback;
        this.dirName = dirName;
        this.fileBytes = fileBytes;
    }

    @Override
    public final void run() {
        boolean hasDirectory = Gdx.files.local("act/").isDirectory();
        if(!hasDirectory) {
            Gdx.files.local(this.dirName + "/").mkdirs();
            hasDirectory = true;
        }

        if(hasDirectory) {
            // the last path segment of the queued path is used as the local file name
            String path = ((String) this.callback.bridge.downloadQueue.get(0)).replace("/", "\\");
            String[] parts = path.split("\\\\");
            Gdx.files.local(this.dirName + "/" + parts[parts.length - 1]).writeBytes(this.fileBytes, false);
            if(this.dirName.equals("act")) {
                // The previous background texture is disposed before the new one is loaded so its
                // GPU memory is released.
                if(GameAssets.backgroundRegion != null) GameAssets.backgroundRegion.getTexture().dispose();
                GameAssets.backgroundRegion = new TextureRegion(new Texture(Gdx.files.local("act/" + parts[parts.length - 1])));
            }
        }

        this.callback.bridge.downloadQueue.remove(0);
        if(this.callback.bridge.downloadQueue.size() > 0) {
            this.callback.bridge.downloadNext(this.dirName);
        }
        else if(this.dirName.equals("ver")) {
            GameData.dataVersion = this.callback.bridge.pendingVersion;
            GameData.save();
        }
    }
}
