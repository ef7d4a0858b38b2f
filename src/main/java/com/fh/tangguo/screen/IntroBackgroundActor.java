/*
 * Paints buttonFrames[0] at the stage origin at its native size, after resetting the batch colour
 * to opaque white so earlier tints don't apply.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class IntroBackgroundActor extends Actor {

	final GameScreen screen;

	IntroBackgroundActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		batch.draw(GameAssets.buttonFrames[0], 0, 0);
	}
	
}
