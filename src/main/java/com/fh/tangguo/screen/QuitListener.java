/*
 * A touch listener for a quit button. Releasing inside the menuRegions[5] bounds plays the select
 * sound, calls playMusic and replaces the current screen with a new MenuScreen.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class QuitListener extends InputListener {
	final GameScreen owner;

	QuitListener(final GameScreen screen) {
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
		if (event.isTouchFocusCancel()) {
			return;
		}
		// The coordinates are local to the actor, so (0,0) is its lower-left corner and the bounds
		// are the region's size.
		if (x > 0.0f && x < GameAssets.menuRegions[5].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.menuRegions[5].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			GameAssets.playMusic();
			this.owner.game.setScreen(new MenuScreen(this.owner.game, false));
		}
	}
}
