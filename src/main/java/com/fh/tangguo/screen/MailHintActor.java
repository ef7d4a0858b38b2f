/*
 * Draws panel 6 at the actor's position, with a centred brown notice line and a powerupFrames[0]
 * icon near its left edge.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class MailHintActor extends Actor {

	final GameScreen screen;

	MailHintActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawPanel(batch, 6, getX(), getY());
		// The colour stays on the shared static font, so later text drawn with it keeps this
		// colour unless reset.
		GameAssets.font.setColor(0.61960787F, 0.36078432F, 0.109803924F, 1f);
		// A target width of 0 with Align.center centres the text on x + 240.
		GameAssets.font.draw(batch, "最多显示30封邮件 有效期10天",
				(int) getX() + 240, (int) getY() + 600, 0, Align.center, false);
		batch.draw(GameAssets.powerupFrames[0],
				getX() + 42, getY() + 579);
	}
}
