/*
 * Fills the region of an existing regionCache entry from the stored img/<key>.jpg file. If that
 * file is absent, it asks the platform API for the icon of data.
 */
package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fh.tangguo.MainGame;

final class RegionLoader implements Runnable {
	private final String key;
	private final String data;

	RegionLoader(final String key, final String data) {
		this.key = key;
		this.data = data;
	}

	@Override
	public final void run() {
		if (Gdx.files.local("img/" + key + ".jpg").exists()) {
			// Any exception, including a missing cache entry, is caught and leaves the entry as it
			// was.
			try {
				((CacheEntry) GameAssets.regionCache.get(key)).region = new TextureRegion(new Texture(
						Gdx.files.local("img/" + key + ".jpg")));
			} catch (final Exception e) {
			}
		} else {
			MainGame.api.requestIcon(data);
		}
	}
}
