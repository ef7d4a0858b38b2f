/*
 * Draws the title bar each frame relative to the actor's Y: the star count, the player board's
 * level, a label with GameData.score centred as one group, and the board's current score. Nothing
 * is cached, so every value is read fresh on each draw.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.ui.GameBoard;

/**
 * 放置绘制游戏界面上中、上方区域元素的Actor，所有的元素都是Actor，都可以放入Stage中显示出来。
 */
final class TitleBarActor extends Actor {

	final GameScreen screen;

	TitleBarActor(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		// The bar hangs below the actor's Y, since its own height is subtracted from Y.
		batch.draw(GameAssets.buttonFrames[9], 0, this.getY() - GameAssets.buttonFrames[9].getRegionHeight());
		batch.draw(GameAssets.buttonFrames[1], 10, this.getY() - 65);
		GameAssets.drawNumber(batch, 3, 60, (int) this.getY() - 52, GameData.star, 0);
		batch.draw(GameAssets.buttonFrames[4], GameAssets.screenWidth / 2 - GameAssets.buttonFrames[4].getRegionWidth() / 2, this.getY() - 54);
		GameAssets.drawNumber(batch, 0, GameAssets.screenWidth / 2, (int) this.getY() - 52, screen.playerBoard.getLevel(), 2);
		TextureRegion region = GameAssets.menuFrames[14];
		// Centres the label and a number of measured width as one group: with screenWidth 480,
		// label width 100 and number width 60, the label starts at 240 - 80 = 160.
		batch.draw(region, GameAssets.screenWidth / 2 - (GameAssets.menuFrames[14].getRegionWidth() + GameBoard.measureNumber(1, screen.playerBoard.getTargetScore())) / 2, this.getY() - 89);
		GameAssets.drawNumber(batch, 1, GameAssets.screenWidth / 2 - (GameAssets.buttonFrames[2].getRegionWidth() + GameBoard.measureNumber(1, GameData.score)) / 2 + GameAssets.buttonFrames[2].getRegionWidth(), (int) this.getY() - 89, GameData.score, 0);
		// The score is vertically centred midway between the title bar and a point set by
		// layoutBottom and tileSize * gridRows, then lifted by half the digit height.
		GameAssets.drawNumber(batch, 2, GameAssets.screenWidth / 2, ((int) this.getY() - 110 + GameAssets.layoutBottom + GameAssets.tileSize * GameAssets.gridRows + 20 + GameAssets.numberRegions[1][0].getRegionHeight()) / 2 - GameAssets.numberRegions[2][0].getRegionHeight() / 2, screen.playerBoard.getScore(), 2);
		// Placed at maxHeight minus the actor's Y, so it moves opposite to the title bar whenever
		// Y changes.
		batch.draw(GameAssets.buttonFrames[10], 0, GameAssets.maxHeight - this.getY());
	}
	
}
