/*
 * Starts the game on a release inside the aRegions[21] frame, with the select sound and a server
 * ping; presses during player-board tool mode are declined, so no release follows.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class ConfirmButtonListener extends InputListener {

	final GameScreen screen;
	
	ConfirmButtonListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return !screen.playerBoard.isToolMode();
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if (!event.isTouchFocusCancel() && (x > 0 && x < GameAssets.aRegions[21].getRegionWidth() && y > 0 && y < GameAssets.aRegions[21].getRegionHeight())) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			// Once startGame is set, later taps only play the sound and do not ping again.
			if (!screen.startGame) {
				GameScreen.setStartGame(screen);
				MainGame.api.pingServer();
			}
		}
	}
	
}
