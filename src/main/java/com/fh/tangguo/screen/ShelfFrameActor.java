/*
 * Draws panel 8 with the same two page dots and frame-by-frame page slide as the panel 4 backdrop,
 * reading and updating slideOffset and pageGroup on the shared screen.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class ShelfFrameActor extends Actor {

	final GameScreen screen;

	ShelfFrameActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawPanel(batch, 8, getX(), getY());
		for (int k = 0; k < 2; k++) {
			// Dot k lights only when pageGroup sits exactly at 6 minus k screen widths, for
			// example 6 for page 0.
			if ((screen.pageGroup.getX() - 6) / GameAssets.screenWidth == -k) {
				batch.draw(GameAssets.coinFrames[6],
						getX() + 220+k*20, getY()+25);
			}else{
				batch.draw(GameAssets.coinFrames[7],
						getX() + 220+k*20, getY()+25);
			}
		}
		// Moves 30 units per frame in the sign of slideOffset and stops after one screen width.
		if (screen.slideOffset > 0) {
			screen.slideOffset += 30.0F;
			screen.pageGroup.setX(screen.pageGroup.getX() + 30.0F);
			// From offset -1 the slide runs until the offset reaches -screenWidth or less, moving
			// pageGroup left 30 units per step.
			if (screen.slideOffset >= GameAssets.screenWidth) {
				screen.slideOffset = 0;
			}
		} else if (screen.slideOffset < 0) {
			screen.slideOffset -= 30.0f;
			screen.pageGroup.setX(screen.pageGroup.getX() - 30.0F);
			if (screen.slideOffset <= -GameAssets.screenWidth) {
				screen.slideOffset = 0;
			}
		}
	}
}
