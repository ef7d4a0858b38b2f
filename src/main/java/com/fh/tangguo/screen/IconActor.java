/*
 * An actor that first covers the screen with logoRegion and then draws one of four menu frames,
 * chosen by index, at its own position.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class IconActor extends Actor {
	final GameScreen owner;
	private final int index;

	IconActor(final GameScreen owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		for (int i = 0; i <= 0; ++i) {
			// Starts 1000 units off-screen and adds 1000 to each size, so the image spans from
			// (-1000, -1000) to (designWidth, designHeight).
			batch.draw(GameAssets.logoRegion, -1000.0f, -1000.0f,
					GameAssets.designWidth + 1000, GameAssets.designHeight + 1000);
		}
		// An index outside 0 to 3 draws only the background.
		switch (index) {
		case 0: {
			batch.draw(GameAssets.menuFrames[0], this.getX(), this.getY());
			break;
		}
		case 1: {
			batch.draw(GameAssets.menuFrames[1], this.getX(), this.getY());
			break;
		}
		case 2: {
			batch.draw(GameAssets.menuFrames[2], this.getX(), this.getY());
			break;
		}
		case 3: {
			batch.draw(GameAssets.menuFrames[3], this.getX(), this.getY());
			break;
		}
		}
	}
}
