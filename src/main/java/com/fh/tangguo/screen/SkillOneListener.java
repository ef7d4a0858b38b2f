/*
 * A touch listener for the first skill button, which reshuffles the player board three times. In
 * versus mode it uses prop 0 through the platform API and advances task progress. Otherwise it
 * costs stars equal to the board's combo value. Either way, combo rises by one after each use.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class SkillOneListener extends InputListener {
	final GameScreen owner;

	SkillOneListener(final GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// Touches are refused while the board is in tool mode, or in versus mode while the
		// opponent board still has lockTaps.
		return (!GameAssets.versusEnabled || this.owner.opponentBoard.lockTaps <= 0)
				&& !this.owner.playerBoard.isToolMode();
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		if (event.isTouchFocusCancel()) {
			return;
		}
		if (x > 0.0f && x < GameAssets.buttonFrames[7].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.buttonFrames[7].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			// Does nothing unless every tile has settled and the board does not report finished.
			if (!this.owner.playerBoard.isAllSettled()
					|| this.owner.playerBoard.isFinished()) {
				return;
			}
			// In versus mode, an empty stock of prop 0 opens the item shop and passes it minus the
			// screen width.
			if (GameAssets.versusEnabled && GameData.base.proNum[0] <= 0) {
				this.owner.showItemShop(-GameAssets.screenWidth);
				return;
			}
			if (!GameAssets.versusEnabled
					&& GameData.star < this.owner.playerBoard.getCombo()) {
				this.owner.showCoinShop();
				return;
			}
			this.owner.playerBoard.showCombo(-1);
			this.owner.playerBoard.shuffleTiles();
			this.owner.playerBoard.shuffleTiles();
			this.owner.playerBoard.shuffleTiles();
			if (GameAssets.versusEnabled) {
				MainGame.api.useProp(0);
				GameData.base.changeTask(2, 0, 1);
			} else {
				GameData.addStars(-this.owner.playerBoard.getCombo());
			}
			// Raised after the charge, so the next use outside versus mode costs one more star.
			this.owner.playerBoard.combo += 1;
		}
	}
}
