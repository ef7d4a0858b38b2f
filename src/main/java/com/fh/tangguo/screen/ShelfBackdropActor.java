/*
 * Draws panel 4, two page dots for pageGroup, and steps any page slide that a swipe listener has
 * started by setting slideOffset to 1 or -1. Because the step runs inside draw, the slide advances
 * once per frame in which this actor is drawn.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class ShelfBackdropActor extends Actor {

	final GameScreen screen;

	ShelfBackdropActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawPanel(batch, 4, getX(), getY());
		for (int k = 0; k < 2; k++) {
			// With screenWidth 480, pageGroup x 6 gives 0 and lights dot 0, and x -474 gives -1
			// and lights dot 1; mid-slide positions match neither, so both dots use coinFrames[7].
			if ((screen.pageGroup.getX() - 6) / GameAssets.screenWidth == -k) {
				batch.draw(GameAssets.coinFrames[6],
						getX() + 220+k*20, getY()+25);
			}else{
				batch.draw(GameAssets.coinFrames[7],
						getX() + 220+k*20, getY()+25);
			}
		}
		// slideOffset keeps its sign as direction and grows by 30 per frame until a full screen width
		// has moved, then returns to 0.
		if (screen.slideOffset > 0) {
			screen.slideOffset += 30.0F;
			screen.pageGroup.setX(screen.pageGroup.getX() + 30.0F);
			// With screenWidth 480 a slide starting at offset 1 reaches 481 after 16 frames,
			// having moved pageGroup 480 units.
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
