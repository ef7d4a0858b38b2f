package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

/**
 * Draws the two-player info panel: left side from GameData.base, right side from
 * GameAssets.boss, plus the countdown, item counts and a periodic reload check. Drawing also
 * advances game state, so it runs once per frame.
 */
final class PlayerInfoActor extends Actor {

	final GameScreen screen;

	PlayerInfoActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		batch.draw(GameAssets.bulletFrames[1], 0, GameAssets.maxHeight - 293 - 106);
		batch.draw(GameAssets.bulletFrames[2], 0, GameAssets.maxHeight - 293);
		batch.draw(GameAssets.bulletFrames[3], 0, GameAssets.maxHeight - 293 - 106 - 293);
		// The panel sits 400 px below maxHeight (300 + 100); every y offset below is relative to
		// that baseline.
		batch.draw(GameAssets.findRegion(GameData.base.iconName), 5, GameAssets.maxHeight - 300 - 100 + 35);
		batch.draw(GameAssets.trailFrames[4], 3, GameAssets.maxHeight - 300 - 100 + 35 - 2);
		batch.draw(GameAssets.aRegions[14 + GameData.base.sex], 75, GameAssets.maxHeight - 300 - 100 + 63);
		batch.draw(GameAssets.nationFrames[GameData.base.nation * 2], 174, GameAssets.maxHeight - 300 - 100 + 17);
		batch.draw(GameAssets.provinceFrames[GameData.base.prov * 2],
				184 - GameAssets.provinceFrames[GameData.base.prov * 2].getRegionWidth() / 2,
				GameAssets.maxHeight - 300 - 100 + 3);
		// The right player's iconName must parse as an integer index into avatarFrames; a
		// non-numeric name throws NumberFormatException on every frame.
		batch.draw(GameAssets.avatarFrames[Integer.parseInt(GameAssets.boss.iconName)], GameAssets.screenWidth - 5 - 65,
				GameAssets.maxHeight - 300 - 100 + 35);
		batch.draw(GameAssets.trailFrames[4], GameAssets.screenWidth - 5 - 65 - 2, GameAssets.maxHeight - 300 - 100 + 35 - 2);
		batch.draw(GameAssets.aRegions[14 + GameAssets.boss.sex], GameAssets.screenWidth - 75 - 17, GameAssets.maxHeight - 300 - 100 + 63);
		batch.draw(GameAssets.nationFrames[GameAssets.boss.nation * 2], 284, GameAssets.maxHeight - 300 - 100 + 17);
		// When areaTab is 0 the right player's entry uses nationFrames at nation * 2 + 1, but is
		// still centred on the width of the provinceFrames province entry.
		if (GameAssets.areaTab == 0) {
			batch.draw(GameAssets.nationFrames[GameAssets.boss.nation * 2 + 1],
					294 - GameAssets.provinceFrames[GameAssets.boss.prov * 2].getRegionWidth() / 2,
					GameAssets.maxHeight - 300 - 100 + 3);
		} else {
			batch.draw(GameAssets.provinceFrames[GameAssets.boss.prov * 2],
					294 - GameAssets.provinceFrames[GameAssets.boss.prov * 2].getRegionWidth() / 2,
					GameAssets.maxHeight - 300 - 100 + 3);
		}
		GameAssets.font.setColor(Color.RED);
		GameAssets.font.draw(batch, GameData.base.name, 90, GameAssets.maxHeight - 300 - 100 + 80);
		// With a target width of 0 and RIGHT alignment, the text ends at x, so the right name
		// grows leftward from screenWidth - 95.
		GameAssets.font.draw(batch, GameAssets.boss.name, GameAssets.screenWidth - 95,  GameAssets.maxHeight - 300 - 100 + 80, 0, Align.right, false);
		GameAssets.font.setColor(Color.WHITE);
		GameAssets.font.draw(batch, GameData.base.sign, 10, GameAssets.maxHeight - 300 - 100 + 23);
		GameAssets.font.draw(batch, GameAssets.boss.sign, GameAssets.screenWidth - 10, GameAssets.maxHeight - 300 - 100 + 23, 0, Align.right, false);
		GameAssets.drawNumber(batch, 18, 80, GameAssets.maxHeight - 300 - 100 + 37, screen.playerBoard.getScore(), 0);
		GameAssets.drawNumber(batch, 18, GameAssets.screenWidth - 80, GameAssets.maxHeight - 300 - 100 + 37, screen.opponentBoard.getScore(), 1);
		// offsetX holds the remaining time in seconds and is shown truncated, so 3.7 displays as
		// 3.
		GameAssets.drawNumber(batch, 17, GameAssets.screenWidth / 2, GameAssets.maxHeight - 300 - 100 + 17, (int) GameAssets.versusTimeLeft, 2);
		// The countdown only runs while the game is live and offsetY is 0, so it pauses while
		// offsetY is nonzero.
		if (!screen.finished && GameAssets.battleResult == 0) {
			GameAssets.versusTimeLeft -= Gdx.graphics.getDeltaTime();
		}
		// Clamping to 0 stops the timer going negative. endBattle is called on every frame in
		// which the timer is at 0 and offsetY is 0, not just once.
		if (GameAssets.versusTimeLeft <= 0) {
			GameAssets.versusTimeLeft = 0;
			if (GameAssets.battleResult == 0) {
				GameAssets.versusTimeLeft = 0;
				screen.endBattle();
			}
		}
		// Four item slots are spaced 113 px apart, and each count is drawn 42 px to the right of
		// its icon.
		for (int i = 0; i < 4; i++) {
			batch.draw(GameAssets.fFrames[8], i * 113 + 27, screen.buttonY - 20 + 2);
			GameAssets.drawNumber(batch, 13, i * 113 + 69, screen.buttonY - 20 + 5, GameData.base.proNum[i], 2);
		}
		// comboCount counts frames here. Every 100th frame sends the heartbeat and, if unansweredPings has
		// reached 10, shows the disconnected message.
		GameAssets.comboCount++;
		if ((GameAssets.comboCount % 100) == 0) {
	    	MainGame.api.pingServer();
	    	if (GameAssets.unansweredPings == 10) {
	    		screen.showMessage("您已断线了！");
	    	}
		}
	}
	
}
