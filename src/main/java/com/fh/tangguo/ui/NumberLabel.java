/*
 * Draws the labelFrames[4] icon with the number 2 px after it, the pair centered on x and both
 * drawn at the actor's scale; nothing shows until hidden is cleared.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

public final class NumberLabel extends Actor {
	boolean ready;
	boolean pulse;
	boolean blink;
	boolean hidden;
	int number;

	public NumberLabel() {
		hidden = true;
	}

	private static int textWidth(String s) {
		return GameAssets.numberRegions[3][0].getRegionWidth() * s.length();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (hidden)
			return;
		batch.draw(GameAssets.labelFrames[4], getX()
				- (GameAssets.labelFrames[4].getRegionWidth() + 2 + textWidth(""
						+ number)) / 2,
				getY(), GameAssets.labelFrames[4].getRegionWidth() / 2,
				GameAssets.labelFrames[4].getRegionHeight() / 2,
				GameAssets.labelFrames[4].getRegionWidth(),
				GameAssets.labelFrames[4].getRegionHeight(), getScaleX(),
				getScaleY(), 0);
		// Uses the same left edge as the icon. With a 40 px icon, 20 px digits and 123, the pair
		// is 40 + 2 + 60 = 102 wide, so left is x - 51.
		int left = (int) getX()
				- (GameAssets.labelFrames[4].getRegionWidth() + 2 + textWidth(""
						+ number)) / 2;
		// Digits start 2 px after the icon, at the same scale as the actor.
		GameAssets.drawScaledNumber(batch, 3,
				GameAssets.labelFrames[4].getRegionWidth() + 2 + left, (int) getY(),
				number, 0, getScaleX());
	}
}
