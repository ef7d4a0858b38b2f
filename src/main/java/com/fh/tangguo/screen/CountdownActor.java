/*
 * An actor whose draw call runs down the GameScreen countdown by the frame delta. The countdown
 * pauses while gameOverState is 2 or while the player board has ready tiles or bonus points. At
 * zero the actor removes itself and calls continueOrFinish.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class CountdownActor extends Actor {
	final GameScreen owner;

	CountdownActor(final GameScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void draw(final Batch batch, final float parentAlpha) {
		if (this.owner.gameOverState == 2
				|| this.owner.playerBoard.countReadyTiles() != 0
				|| this.owner.playerBoard.getBonusPoints() != 0) {
			return;
		}
		this.owner.countdown -= Gdx.graphics.getDeltaTime();
		if (this.owner.countdown <= 0.0f) {
			// Removed first, so draw is no longer called and continueOrFinish runs only once.
			this.remove();
			GameScreen.continueOrFinish(this.owner);
		}
	}
}
