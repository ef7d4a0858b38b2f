/*
 * Draws logoRegion twice, stretched over the whole design area at full opacity, then draws panel 8
 * at the actor's own position through GameScreen.drawPanel.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

final class CoinShopPanelActor extends Actor {
	final GameScreen owner;

	CoinShopPanelActor(final GameScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		// The colour is reset to opaque white first, so a tint left on the batch does not carry
		// over into this panel.
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		for (int i = 0; i < 2; ++i) {
			batch.draw(GameAssets.logoRegion, 0.0f, 0.0f,
					GameAssets.designWidth, GameAssets.designHeight);
		}
		GameScreen.drawPanel(batch, 8, this.getX(), this.getY());
	}
}
