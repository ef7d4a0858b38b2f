/*
 * Pauses the game on a release inside the button frame, with the select sound; presses during
 * player-board tool mode are declined.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class CancelButtonListener extends InputListener {

	final GameScreen screen;
	
	CancelButtonListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning false here means touchUp never reaches this listener for that press.
		return !screen.playerBoard.isToolMode();
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// The release must fall strictly inside the buttonFrames[6] size.
		if (!event.isTouchFocusCancel() && (x > 0 && x < GameAssets.buttonFrames[6].getRegionWidth() && y > 0 && y < GameAssets.buttonFrames[6].getRegionHeight())) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			screen.showPause();
		}
	}
	
}
