/*
 * Pairs a cache key with the texture region loaded for that key.
 */
package com.fh.tangguo.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class CacheEntry {
	public String key;
	public TextureRegion region;
}
