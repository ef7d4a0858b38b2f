/*
 * Writes image bytes to img/<key>.jpg in local storage, overwriting any old file, and then loads
 * that file as a texture into GameAssets.regionCache under the key.
 */
package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class ImageSaver implements Runnable {
	private final String key;
	private final byte[] data;

	ImageSaver(final String key, final byte[] data) {
		this.key = key;
		this.data = data;
	}

	@Override
	public final void run() {
		Gdx.files.local("img/" + key + ".jpg").writeBytes(data, false);
		if (!GameAssets.regionCache.containsKey(key)) {
			final CacheEntry entry = new CacheEntry();
			entry.key = key;
			entry.region = new TextureRegion(new Texture(
					Gdx.files.local("img/" + key + ".jpg")));
			GameAssets.regionCache.put(key, entry);
		} else {
			// An existing entry is kept, so anything holding it sees the new region; its old
			// texture is disposed first to free GPU memory.
			final CacheEntry entry = (CacheEntry) GameAssets.regionCache.get(key);
			if (entry.region != null) entry.region.getTexture().dispose();
			entry.region = new TextureRegion(new Texture(
					Gdx.files.local("img/" + key + ".jpg")));
		}
	}
}
