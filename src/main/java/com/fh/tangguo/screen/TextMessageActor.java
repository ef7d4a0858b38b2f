/*
 * Draws a tip box holding the given text, with trailFrames[18] horizontally centred at x + 240 and
 * 190 units up.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class TextMessageActor extends Actor {

	final GameScreen screen;
	private final String text;

	TextMessageActor(GameScreen screen, String text) {
		this.screen = screen;
		this.text = text;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawTipBox(batch, getX(), getY(), text);
		// A region 100 units wide is drawn at x + 190, putting its centre at x + 240.
		batch.draw(GameAssets.trailFrames[18],
				getX() + 240 - GameAssets.trailFrames[18].getRegionWidth() / 2,
				getY() + 190);
	}
}
