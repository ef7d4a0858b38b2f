/*
 * Draws panel 5 at the actor's position and, once backgroundRegion exists, that region 25 units
 * right and 110 units up inside it.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class PreviewActor extends Actor {

	final GameScreen screen;

	PreviewActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawPanel(batch, 5, getX(), getY());
		// The null check lets the panel draw before the background region is assigned.
		if (GameAssets.backgroundRegion != null)
			batch.draw(GameAssets.backgroundRegion,
					getX() + 25, getY() + 110);
	}
}
