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
		return (!GameAssets.vibrationEnabled || this.owner.rightPlayer.remaining <= 0)
				&& !this.owner.leftPlayer.isBusy();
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
			GameAssets.playSound(25);
			if (!this.owner.leftPlayer.canPlay()
					|| this.owner.leftPlayer.hasFinished()) {
				return;
			}
			if (GameAssets.vibrationEnabled && GameData.base.proNum[0] <= 0) {
				this.owner.showCardSelect(-GameAssets.screenWidth);
				return;
			}
			if (!GameAssets.vibrationEnabled
					&& GameData.star < this.owner.leftPlayer.getCost()) {
				this.owner.showCards();
				return;
			}
			final GameScreen owner = this.owner;
			owner.leftPlayer.addCards(-1);
			this.owner.leftPlayer.drawCard();
			this.owner.leftPlayer.drawCard();
			this.owner.leftPlayer.drawCard();
			this.owner.leftPlayer.finishCount += 1;
			if (GameAssets.vibrationEnabled) {
				MainGame.assets.showIndex(0);
				GameData.base.changeTask(2, 0, 1);
			} else {
				GameData.addStars(-this.owner.leftPlayer.getCost());
			}
		}
	}
}
