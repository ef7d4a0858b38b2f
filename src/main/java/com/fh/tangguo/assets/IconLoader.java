/*
 * A Runnable that reads local icon.png twice, once as raw bytes into GameAssets.heroData and once
 * as a Texture-backed region in pickedIcon, then gives the icon a fresh random UUID name.
 */
package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.UUID;

final class IconLoader implements Runnable {
	@Override
	public final void run() {
		GameAssets.heroData = Gdx.files.local("icon.png").readBytes();
		GameAssets.pickedIcon = new TextureRegion(new Texture(
				Gdx.files.local("icon.png")));
		GameAssets.iconName = UUID.randomUUID().toString();
	}
}
