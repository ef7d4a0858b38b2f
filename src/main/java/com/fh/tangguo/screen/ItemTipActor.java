package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

/**
 * Shows the tip for item with its item frame; item must be valid for both itemTips and
 * fFrames.
 */
final class ItemTipActor extends Actor {

	final GameScreen screen;
	private final int item;

	ItemTipActor(GameScreen screen, int item) {
		this.screen = screen;
		this.item = item;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		// Decrements the shared delay each frame without a floor, so it can go below zero.
		screen.dialogDelay -= Gdx.graphics.getDeltaTime();
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		// itemTips and fFrames are both indexed by item, so an out-of-range item throws on the
		// first draw.
		screen.drawTipBox(batch, getX(), getY(), screen.itemTips[item]);
		// The frame is centred on x 240; the integer halving means a 101-wide frame starts at
		// getX() + 190.
		batch.draw(GameAssets.fFrames[item], getX() + 240
				- GameAssets.fFrames[item].getRegionWidth() / 2,
				getY() + 190);
	}
}
