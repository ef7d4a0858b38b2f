/*
 * A touch listener for the second skill button, which toggles the player board's tool mode. It
 * runs the same settle, prop-stock and star checks as the first skill but spends nothing itself.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class SkillTwoListener extends InputListener {
	final GameScreen owner;

	SkillTwoListener(final GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// Unlike the first skill, it accepts touches in tool mode, so a second press can switch
		// tool mode off.
		return !GameAssets.versusEnabled || this.owner.opponentBoard.lockTaps <= 0;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		if (event.isTouchFocusCancel()) {
			return;
		}
		if (x > 0.0f && x < GameAssets.buttonFrames[8].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.buttonFrames[8].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			if (!this.owner.playerBoard.isAllSettled()
					|| this.owner.playerBoard.isFinished()) {
				return;
			}
			// In versus mode, an empty stock of prop 1 opens the item shop and passes it minus the
			// screen width.
			if (GameAssets.versusEnabled && GameData.base.proNum[1] <= 0) {
				this.owner.showItemShop(-GameAssets.screenWidth);
				return;
			}
			if (!GameAssets.versusEnabled
					&& GameData.star < this.owner.playerBoard.getCombo()) {
				this.owner.showCoinShop();
				return;
			}
			// The combo display with -2 is shown only when tool mode is being turned on, not when
			// it is turned off.
			if (!this.owner.playerBoard.isToolMode()) {
				this.owner.playerBoard.showCombo(-2);
			}
			this.owner.playerBoard.toggleToolMode();
		}
	}
}
