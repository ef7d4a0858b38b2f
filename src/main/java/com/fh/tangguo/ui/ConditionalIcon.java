/*
 * Draws the labelFrames[5] icon centered on x, with count in digit style 3 starting 12 px left of
 * x; nothing shows until hidden is cleared, and then only while enabled.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

public final class ConditionalIcon extends Actor {
	int count;
	boolean enabled;
	boolean hidden;

	public ConditionalIcon() {
		hidden = true;
		enabled = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (hidden || !enabled)
			return;
		batch.draw(GameAssets.labelFrames[5], getX()
				- GameAssets.labelFrames[5].getRegionWidth() / 2, getY());
		GameAssets.drawNumber(batch, 3, (int) getX() - 12, (int) getY(), count,
				2);
	}
}
