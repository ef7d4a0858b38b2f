package com.fh.tangguo.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class DownloadRunnable implements Runnable {
    final DownloadCallback task;
    private final String dirName;
    private final byte[] fileBytes;

    DownloadRunnable(DownloadCallback callback, String dirName, byte[] fileBytes) {
        this.task = callback;
        this.dirName = dirName;
        this.fileBytes = fileBytes;
    }

    @Override
    public final void run() {
        boolean hasDirectory = Gdx.files.local("act/").isDirectory();
        if(!hasDirectory) {
            Gdx.files.local(new StringBuilder(String.valueOf(this.dirName)).append("/").toString()).mkdirs();
            hasDirectory = true;
        }

        if(hasDirectory) {
            // the last path segment of the queued key is used as the local file name
            String path = ((String) this.task.activity.keys.get(0)).replace("/", "\\");
            String[] parts = path.split("\\\\");
            Gdx.files.local(new StringBuilder(String.valueOf(this.dirName)).append("/").append(parts[parts.length - 1]).toString()).writeBytes(this.fileBytes, false);
            if(this.dirName.equals("act")) {
                if(GameAssets.backgroundRegion != null) GameAssets.backgroundRegion.getTexture().dispose();
                GameAssets.backgroundRegion = new TextureRegion(new Texture(Gdx.files.local("act/" + parts[parts.length - 1])));
            }
        }

        this.task.activity.keys.remove(0);
        if(this.task.activity.keys.size() > 0) {
            this.task.activity.queryKey(this.dirName);
        }
        else if(this.dirName.equals("ver")) {
            GameData.playerName = this.task.activity.cachedText;
            GameData.save();
        }
    }
}
