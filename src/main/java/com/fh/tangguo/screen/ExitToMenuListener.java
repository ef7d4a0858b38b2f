/*
 * Game-screen button that, once its touch has been taken, replaces the screen with a new
 * MenuScreen when the release is inside the aRegions[19] bounds, and plays the select sound first.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ExitToMenuListener extends InputListener {

	final GameScreen screen;

	ExitToMenuListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning false while playerBoard is in tool mode means the touch is not taken, so touchUp never
		// fires.
		return !screen.playerBoard.isToolMode();
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		// A cancelled touch focus ends here, with no sound and no screen change.
		if (event.isTouchFocusCancel()) {
			return;
		}
		if (x > 0 && x < GameAssets.aRegions[19].getRegionWidth() && y > 0
				&& y < GameAssets.aRegions[19].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			screen.game.setScreen(new MenuScreen(screen.game, false));
		}
	}
}
