package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.Tables;

/**
 * Item reward popup; it also counts down the shared delay and then slides itself to the centre.
 */
final class ItemRewardActor extends Actor {

	final GameScreen screen;
	private final int day;

	ItemRewardActor(GameScreen screen, int day) {
		this.screen = screen;
		this.day = day;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1f, 1f, 1f, 1f);
		// The move is started only on the frame the delay crosses zero, so it runs once.
		if (screen.dialogDelay > 0.0f) {
			screen.dialogDelay -= Gdx.graphics.getDeltaTime();
			if (screen.dialogDelay <= 0.0f) {
				// The target x centres an tRegions[1]-wide region on the screen.
				addAction(Actions.moveTo(
						GameAssets.screenWidth
								/ 2
								- GameAssets.tRegions[1]
										.getRegionWidth() / 2, getY(),
						screen.slideDuration));
				GameScreen.addDismissButton(screen);
			}
		}
		for (int tile = 0; tile < 2; tile++) {
			batch.draw(GameAssets.logoRegion,
					0, 0, GameAssets.designWidth, GameAssets.designHeight);
		}
		screen.drawTipBox(batch, getX(), getY(), "领取道具成功");
		// The icon comes from levelTable.getLevel, but the centring uses the width of
		// fFrames[day], so it is exact only when both frames share a width.
		batch.draw(
				GameAssets.fFrames[Tables.instance.levelTable
						.getLevel(day)], getX() + 240
						- GameAssets.fFrames[day].getRegionWidth()
						/ 2, getY() + 190);
		GameAssets.drawNumber(
				batch,
				16,
				(int) getX()
						+ 240
						- GameAssets.fFrames[day]
								.getRegionWidth() / 2 + 42,
				(int) getY() + 190 - 10,
				Tables.instance.levelTable.getCount(day), 2);
	}
}
