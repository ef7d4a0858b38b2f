package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ExtraPackListener extends InputListener {

	final GameScreen screen;
	
	ExtraPackListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returns true without checking assetsLoaded, unlike the menu buttons, so presses are
		// taken at any time.
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// The popup opens only when the release lands inside the button's region and the touch was
		// not cancelled.
		if (!event.isTouchFocusCancel() && (x > 0 && x < GameAssets.menuFrames[15].getRegionWidth() && y > 0 && y < GameAssets.menuFrames[15].getRegionHeight())) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			// Popup 3 opens only after the sound.
			screen.showPopup(3);
		}
	}
	
}
