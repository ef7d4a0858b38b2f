/*
 * Resume button on the pause view. Each touch-down is taken, and a non-cancelled release inside
 * menuRegions[1] plays the select sound, closes the pause through GameScreen.closePause, clears
 * panelShown and restarts music.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ResumeListener extends InputListener {
	final GameScreen owner;

	ResumeListener(final GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// A cancelled touch returns early and leaves the game paused.
		if (event.isTouchFocusCancel()) {
			return;
		}
		if (x > 0.0f && x < GameAssets.menuRegions[1].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.menuRegions[1].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			GameScreen.closePause(this.owner);
			this.owner.panelShown = false;
			GameAssets.playMusic();
		}
	}
}
