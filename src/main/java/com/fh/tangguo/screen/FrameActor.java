/*
 * An actor that draws the first aRegions image at its own position, after resetting the batch tint
 * to opaque white so an earlier colour does not tint it.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class FrameActor extends Actor {
	final GameScreen owner;

	FrameActor(final GameScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		batch.draw(GameAssets.aRegions[0], this.getX(), this.getY());
	}
}
