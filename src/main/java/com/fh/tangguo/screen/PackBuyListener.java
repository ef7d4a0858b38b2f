/*
 * A touch listener on a shop pack button. A release inside the button plays the select sound and
 * starts payment for this pack index, with the price read from column 3 of the shop table for that
 * index.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.Tables;

final class PackBuyListener extends InputListener {
	final GameScreen owner;
	private final int index;

	PackBuyListener(final GameScreen owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// Claims every touch, so this listener also receives the matching touchUp.
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		if (event.isTouchFocusCancel()) {
			return;
		}
		// x and y are local to the actor and checked against the size of menuFrames[4], so sliding
		// off the button before release starts no payment.
		if (x > 0.0f && x < GameAssets.menuFrames[4].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.menuFrames[4].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			MainGame.api.startPayment(this.index,
					Tables.instance.shopTable.getValue(this.index, 3));
		}
	}
}
