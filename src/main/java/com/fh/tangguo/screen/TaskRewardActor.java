/*
 * Draws a tip box with a row of rewards read from GameData.base.taskCon as (frame, count) pairs,
 * each pair spaced 120 units apart with fFrames[8] below its icon and the count beside it.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class TaskRewardActor extends Actor {

	final GameScreen screen;

	TaskRewardActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		// The countdown of dialogDelay runs every frame here, though this actor never checks it.
		screen.dialogDelay -= Gdx.graphics.getDeltaTime();
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawTipBox(batch, getX(), getY(), "领取奖励成功");
		// Integer division ignores a trailing unpaired entry; for example {3,-5,2,10} draws
		// fFrames[3] with count 5 at x+73 and fFrames[2] with count 10 at x+193.
		for (int i = 0; i < GameData.base.taskCon.length / 2; i++) {
			batch.draw(
					GameAssets.fFrames[Math
							.abs(GameData.base.taskCon[i * 2])],
					getX() + 73 + i * 120, getY() + 260);
			batch.draw(GameAssets.fFrames[8],
					getX() + 73 + i * 120, getY() + 225);
			GameAssets.drawNumber(batch, 13, ((int) getX() + 115)
					+ i * 120, (int) getY() + 227,
					Math.abs(GameData.base.taskCon[i * 2 + 1]), 2);
		}
	}
}
