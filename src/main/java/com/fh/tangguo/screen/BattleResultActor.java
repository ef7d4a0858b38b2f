package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.ui.PlayerCard;
import com.fh.tangguo.ui.PressableImageButton;
import com.fh.tangguo.ui.TypeBanner;

/**
 * Result sequence: resultStep -1 waits, 0 hands out exp, 1 counts scores down, 2 adds banner and
 * button, 3 stays idle.
 */
final class BattleResultActor extends Actor {

	final GameScreen screen;

	BattleResultActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// resultTimer grows on every draw, whatever the step. Only step -1 resets it, so step 0
		// waits counting from that reset.
		screen.resultTimer = screen.resultTimer
				+ Gdx.graphics.getDeltaTime();
		// playerCard must exist here. Case -1 creates it on the same frame it sets resultStep to
		// 0, after these draws have run.
		if (screen.resultStep >= 0) {
			batch.draw(GameAssets.bulletFrames[11],
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
			batch.draw(GameAssets.bulletFrames[24],
					screen.playerCard.getX() + 20, 502F);
			batch.draw(GameAssets.bulletFrames[24],
					screen.playerCard.getX() + 330,
					267F);
		}
		// Shows score minus the amount still left to count, so the value climbs as playerScore and
		// opponentScore fall.
		if (screen.resultStep > 0) {
			GameAssets.drawNumber(batch, 16, 82,
					510, screen.playerBoard.getScore() - screen.playerScore, 2);
			GameAssets.drawNumber(batch, 16, 394,
					275, screen.opponentBoard.getScore() - screen.opponentScore, 2);
		}
		// Counter slides the result marks in by 20 units per frame until it reaches 0.
		if (screen.resultStep >= 2) {
			// A battleResult of exactly 1 picks frames 20 and 23; any other value picks 21 and 22.
			// When resultFrames is 0 the marks rest at y 660 and x 28.
			batch.draw(
					GameAssets.bulletFrames[GameAssets.battleResult == 1F ? 20 : 21],
					130, screen.resultFrames * 20 + 660);
			batch.draw(
					GameAssets.bulletFrames[GameAssets.battleResult == 1F ? 23 : 22],
					28 - screen.resultFrames * 20, 267F);
		if (screen.resultFrames>0){
			screen.resultFrames--;
		}
		}

		switch (screen.resultStep) {
		case -1:
			// Step -1 shows frame 28 until resultTimer reaches 2 seconds.
			batch.draw(GameAssets.bulletFrames[28],
					60F, GameAssets.layoutBottom + GameAssets.tileSize
							* 1.5f);
			// After 2 seconds both player cards are placed one screen width off screen on opposite
			// sides.
			if (screen.resultTimer >= 2) {
				//待开始
				screen.resultTimer = 0.0f;
				screen.resultStep = 0;
				// Cards start at x 6 - screenWidth and screenWidth + 6; with screenWidth 480 that
				// is -474 and 486.
				screen.playerCard = new PlayerCard(GameData.base,
						6 - GameAssets.screenWidth, 550, 3);
				screen.panelStage.addActor(screen.playerCard);
				screen.opponentCard = new PlayerCard(
						GameAssets.boss,
						GameAssets.screenWidth + 6, 140, 4);
				screen.panelStage.addActor(screen.opponentCard);
			}
			break;

		case 0:
			// After the wait, one exp point is added per frame, so a reward of 50 takes 50 frames.
			// A reward already at 0 or below still adds one point and drops to -1 before the step
			// advances.
			if (screen.resultTimer >= screen.slideDuration) {
				// Once slideDuration has passed, one exp point is added per frame until reward
				// drops to 0 or below.
				GameData.base.addExp(1);
				screen.reward--;
				if (screen.reward <= 0) {
					screen.resultStep++;
				}
			}
			break;

		case 1:
			// Larger steps keep the countdown short; 1500 takes 888 to 612, then 99s down to 18, 9
			// to 9, then 1s.
			if (screen.playerScore > 1000) {
				screen.playerScore -= 888;
			} else if (screen.playerScore > 100) {
				screen.playerScore -= 99;
			} else if (screen.playerScore > 10) {
				screen.playerScore -= 9;
			} else {
				screen.playerScore--;
			}
			// The steps can overshoot below zero, so the value is clamped.
			if (screen.playerScore < 0) {
				screen.playerScore = 0;
			}
			if (screen.opponentScore > 1000) {
				screen.opponentScore -= 888;
			} else if (screen.opponentScore > 100) {
				screen.opponentScore -= 99;
			} else if (screen.opponentScore > 10) {
				screen.opponentScore -= 9;
			} else {
				screen.opponentScore--;
			}
			if (screen.opponentScore < 0) {
				screen.opponentScore = 0;
			}
			// The result is reported once, on the frame both counts hit zero, since resultStep
			// moves on.
			if (screen.playerScore == 0 && screen.opponentScore == 0) {
				//空数值
				screen.resultStep++;
			// This runs once, in the same frame that resultStep moves to 2. It sends the full
			// playerBoard score, areaTab, and 0 when battleResult is 1, otherwise 1.
			MainGame.api.uploadScore(screen.playerBoard.getScore(),
						GameAssets.areaTab,
						GameAssets.battleResult == 1F ? 0 : 1,
								screen.buildStats(1));
			}
			break;

		// Runs a single frame, because resultStep is raised at once, so one banner and one button
		// are added.
		case 2:
			TypeBanner typebanner = new TypeBanner(
					screen);
			screen.panelStage.addActor(typebanner);
			typebanner
					.setType(GameAssets.battleResult == 1F ? 18
							: 19);
			PressableImageButton button = new PressableImageButton(
					GameAssets.bulletFrames[25], GameAssets.bulletFrames[25]);
			button.setPosition(72F, -200F);
			// ConfirmListener receives this actor, not the screen.
			button.addListener(new ConfirmListener(this));
			// The button starts at y -100, so the earlier -200 has no effect, and it bounces up to
			// y 10.
			button.setY(-100F);
			button.addAction(Actions.moveTo(button.getX(), 10F,
					screen.slideDuration, Interpolation.bounce));
			screen.panelStage.addActor(button);
			screen.resultStep++;
			break;
		}
	}
}
