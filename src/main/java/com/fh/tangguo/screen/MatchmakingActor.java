package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.ui.PlayerCard;
import com.fh.tangguo.ui.TypeBanner;

/**
 * Three-step sequence keyed on resultStep; each step resets resultTimer and ends with setState(4).
 */
final class MatchmakingActor extends Actor {

	final GameScreen screen;

	MatchmakingActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		batch.draw(GameAssets.bulletFrames[11],
				0, 0, GameAssets.designWidth, GameAssets.designHeight);
		// Time is accumulated in draw, so it only advances while this actor is drawn.
		screen.resultTimer = screen.resultTimer
				+ Gdx.graphics.getDeltaTime();
		switch (screen.resultStep) {
		case 0:
			// Until slideDuration passes nothing but the background is drawn.
			if (screen.resultTimer >= screen.slideDuration) {
				batch.draw(
						GameAssets.bulletFrames[14],
						(int) (Math.cos(screen.spinAngle * Math.PI / 180D) * 30D) + 202,
						(int) (Math.sin(screen.spinAngle * Math.PI / 180D) * 30D) + 168);
				batch.draw(GameAssets.bulletFrames[15],
						180F, 129F);
				screen.spinAngle = screen.spinAngle + 8F;
				// The card is added only once matchDelay has passed; until then the spin keeps
				// going.
				if (screen.resultTimer < screen.matchDelay) {
					break;
				}
				PlayerCard playerCard = new PlayerCard(
						GameAssets.boss, 6, 90, 2);
				screen.panelStage.addActor(playerCard);
				// resultTimer is reset so that step 1 waits a fresh slideDuration.
				screen.resultStep++;
				screen.resultTimer = 0;
			}
			break;

		case 1:
			if (screen.resultTimer >= screen.slideDuration) {
				TypeBanner typeBanner = new TypeBanner(
						screen);
				screen.panelStage.addActor(typeBanner);
				typeBanner.setType(16);
				screen.resultStep++;
				screen.resultTimer = 0;
			}
			break;
		case 2:
			// The banner is left up for 2 seconds before the state changes.
			if (screen.resultTimer >= 2) {
				screen.panelShown = false;
				// panelShown and battleResult are cleared before setState(4) runs, so whatever it
				// starts sees both reset.
				GameAssets.battleResult = -1;
				screen.setState(4);
			}
			break;
		}
	}
}
