/*
 * Clips its children's drawing to a band the full screen height, inset 25 units from the left and
 * right edges.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.fh.tangguo.assets.GameAssets;

final class ClipGroup extends Group {

	final GameScreen screen;

	ClipGroup(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.flush();
		clipBegin(25, 0, GameAssets.screenWidth - 50, GameAssets.screenHeight);
		super.draw(batch, parentAlpha);
		// Flushing before clipEnd makes the children's queued sprites render while the clip is
		// still active.
		batch.flush();
		clipEnd();
	}
}
