/*
 * An actor that draws a full-screen record panel: the logo background, panel 0, an eFrames image,
 * and two blocks of record figures from GameAssets.bean, all placed relative to the actor's
 * position.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class RecordPanelActor extends Actor {
	final GameScreen owner;

	RecordPanelActor(final GameScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		// The loop draws the background over the whole design area twice.
		for (int i = 0; i < 2; ++i) {
			batch.draw(GameAssets.logoRegion, 0.0f, 0.0f,
					GameAssets.designWidth, GameAssets.designHeight);
		}
		// Panel art comes from GameScreen.drawPanel with panel number 0.
		GameScreen.drawPanel(batch, 0, this.getX(), this.getY());
		batch.draw(GameAssets.eFrames[1], this.getX() + 24.0f, this.getY() + 215.0f);
		// The W block puts three counters at x 295, 355 and 415 and y 470, each with second
		// argument 14 and last argument 0. Below them, the current and high score (argument 19)
		// and rank (argument 20) sit at x 133 and 340, with last argument 2.
		GameAssets.drawNumber(batch, 14, (int) this.getX() + 295, (int) this.getY() + 470,
				GameAssets.bean.recordWNum1, 0);
		GameAssets.drawNumber(batch, 14, (int) this.getX() + 355, (int) this.getY() + 470,
				GameAssets.bean.recordWNum2, 0);
		GameAssets.drawNumber(batch, 14, (int) this.getX() + 415, (int) this.getY() + 470,
				GameAssets.bean.recordWNum3, 0);
		GameAssets.drawNumber(batch, 19, (int) this.getX() + 133, (int) this.getY() + 422,
				GameAssets.bean.recordWCScore, 2);
		GameAssets.drawNumber(batch, 20, (int) this.getX() + 133, (int) this.getY() + 360,
				GameAssets.bean.recordWCRank, 2);
		GameAssets.drawNumber(batch, 19, (int) this.getX() + 340, (int) this.getY() + 422,
				GameAssets.bean.recordWHScore, 2);
		GameAssets.drawNumber(batch, 20, (int) this.getX() + 340, (int) this.getY() + 360,
				GameAssets.bean.recordWHRank, 2);
		// The C block repeats the W layout 136 units lower, so its counters sit at y 334, scores
		// at 286 and ranks at 224, relative to the actor.
		GameAssets.drawNumber(batch, 14, (int) this.getX() + 295, (int) this.getY() + 470 - 136,
				GameAssets.bean.recordCNum1, 0);
		GameAssets.drawNumber(batch, 14, (int) this.getX() + 355, (int) this.getY() + 470 - 136,
				GameAssets.bean.recordCNum2, 0);
		GameAssets.drawNumber(batch, 14, (int) this.getX() + 415, (int) this.getY() + 470 - 136,
				GameAssets.bean.recordCNum3, 0);
		GameAssets.drawNumber(batch, 19, (int) this.getX() + 133, (int) this.getY() + 422 - 136,
				GameAssets.bean.recordCCScore, 2);
		GameAssets.drawNumber(batch, 20, (int) this.getX() + 133, (int) this.getY() + 360 - 136,
				GameAssets.bean.recordCCRank, 2);
		GameAssets.drawNumber(batch, 19, (int) this.getX() + 340, (int) this.getY() + 422 - 136,
				GameAssets.bean.recordCHScore, 2);
		GameAssets.drawNumber(batch, 20, (int) this.getX() + 340, (int) this.getY() + 360 - 136,
				GameAssets.bean.recordCHRank, 2);
	}
}
