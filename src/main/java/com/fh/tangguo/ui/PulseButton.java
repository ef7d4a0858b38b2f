/*
 * Shows downTexture until every tracked task is complete, then draws upTexture with a scale that
 * pulses each frame; PulseButtonListener, attached in the constructor, handles the tap.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

public final class PulseButton extends ImageButton {
	TextureRegion upTexture;
	TextureRegion downTexture;
	float scale;
	boolean shrinking;

	public PulseButton(TextureRegion upRegion, TextureRegion downRegion) {
		super(new TextureRegionDrawable(upRegion),
				new TextureRegionDrawable(downRegion));
		upTexture = upRegion;
		downTexture = downRegion;
		scale = 1.0f;
		addListener(new PulseButtonListener(this));
	}

	/**
	 * Returns false while taskCon[1] is negative; otherwise each of the three taskSta triples, at
	 * 0-2, 3-5 and 6-8, must pass taskTable.isAtLeast.
	 */
	public static boolean allTasksDone() {
		if (GameData.base.taskCon[1] < 0)
			return false;
		for (int i = 0; i < 3; i++)
			if (!Tables.instance.taskTable.isAtLeast(GameData.base.taskSta[i * 3],
					GameData.base.taskSta[i * 3 + 1],
					GameData.base.taskSta[i * 3 + 2]))
				return false;

		return true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!allTasksDone())
			batch.draw(downTexture, getX(), getY());
		else {
			batch.draw(upTexture, getX(), getY(),
					downTexture.getRegionWidth() / 2,
					downTexture.getRegionHeight() / 2,
					downTexture.getRegionWidth(), downTexture.getRegionHeight(),
					scale, scale, 0);
			// Pulse the scale between 1.0 and 1.2
			if (shrinking) {
				// The scale steps 0.01 per frame, so one swing from 1.0 to 1.2 takes about 20
				// frames and depends on frame rate; shrinking flips at each end.
				if (scale > 1.0f)
					scale -= 0.01f;
				else
					shrinking = false;
			} else if (scale < 1.2) {
				scale += 0.01f;
			} else {
				shrinking = true;
			}
		}
	}

}
