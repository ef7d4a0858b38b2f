/*
 * A touch listener for closing a GameScreen dialog. A release inside the menuFrames[5] bounds
 * plays the select sound and closes the dialog; for index 0 it also starts speech input when
 * proNum[4] is positive.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class PopupCloseListener extends InputListener {
	final GameScreen owner;
	private final int index;

	PopupCloseListener(final GameScreen screen, final int index) {
		this.owner = screen;
		this.index = index;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// Declines the touch until assets have loaded, so no touchUp follows.
		return GameAssets.assetsLoaded;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// A cancelled touch focus, for example when another listener takes the touch, does
		// nothing.
		if (event.isTouchFocusCancel()) {
			return;
		}
		if (x > 0.0f && x < GameAssets.menuFrames[5].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.menuFrames[5].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			GameScreen.closeDialog(this.owner);
			if (this.index == 0 && GameData.base.proNum[4] > 0) {
				this.owner.inputSpeech();
			}
		}
	}
}
