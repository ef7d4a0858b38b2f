/*
 * Draws the pressed state itself as the region scaled 1.1 about its center, and leaves the
 * released state to ImageButton. The index 6 badge shifts left by textWidth as the count gains
 * digits.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * Button drawn from bFrames[btnIndex]. Index 6 also draws a badge with the count
 * GameData.base.proNum[4].
 */
public final class IconButton extends ImageButton {
	int index;

	public IconButton(int btnIndex) {
		super(new TextureRegionDrawable(GameAssets.bFrames[btnIndex]),
				new TextureRegionDrawable(GameAssets.bFrames[btnIndex]));
		index = btnIndex;
	}

	private static int textWidth(String s) {
		// Half of the style-10 digit width times the length, plus 7, with integer division. If a
		// digit is 14 px wide, "12" gives (28 + 7) / 2 = 17.
		return (GameAssets.numberRegions[10][0].getRegionWidth() * s.length() + 7) / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Resets any tint an earlier draw left on the shared batch, since the pressed path draws
		// directly.
		batch.setColor(Color.WHITE);
		if (isPressed()) {
			batch.draw(GameAssets.bFrames[index], getX(), getY(),
					GameAssets.bFrames[index].getRegionWidth() / 2,
					GameAssets.bFrames[index].getRegionHeight() / 2,
					GameAssets.bFrames[index].getRegionWidth(),
					GameAssets.bFrames[index].getRegionHeight(), 1.1f, 1.1f, 0);
			// When pressed, the badge and digits sit 2 px above y at scale 1.1. When released they
			// sit 5 px above y at scale 1.0, with the digits 8 px right of the badge.
			if (index == 6) {
				batch.draw(GameAssets.tRegions[54], getX() + 42
						- textWidth("" + GameData.base.proNum[4]), 2 + getY(),
						GameAssets.tRegions[54].getRegionWidth() / 2,
						GameAssets.tRegions[54].getRegionHeight() / 2,
						GameAssets.tRegions[54].getRegionWidth(),
						GameAssets.tRegions[54].getRegionHeight(), 1.1f,
						1.1f, 0);
				GameAssets.drawScaledNumber(
						batch,
						10,
						(int) getX()
								+ 42
								- textWidth("" + GameData.base.proNum[4])
								+ 8,
						(int) getY() + 2, GameData.base.proNum[4], 0, 1.1f);
			}
		} else {
			super.draw(batch, parentAlpha);

			if (index == 6) {
				batch.draw(GameAssets.tRegions[54],
						getX() + 42 - textWidth("" + GameData.base.proNum[4]),
						getY() + 5);
				GameAssets.drawScaledNumber(
						batch,
						10,
						(int) getX()
								+ 42
								- textWidth("" + GameData.base.proNum[4])
								+ 8, (int) getY() + 5, GameData.base.proNum[4],
						0, 1.0f);
			}
		}
	}
}
