/*
 * Claims the task reward when a touch ends inside the button with every task done, playing the
 * select sound first.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class PulseButtonListener extends InputListener {
	final PulseButton owner;

	PulseButtonListener(PulseButton pulsebutton) {
		owner = pulsebutton;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		// Returning true makes the stage route the matching touchUp here.
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// A touch whose focus was cancelled claims nothing, and the hit bounds are exclusive at
		// all four edges.
		if (event.isTouchFocusCancel())
			return;
		// The hit area is tRegions[11]'s size from the local origin, not the actor's own
		// bounds.
		if (x > 0.0f
				&& x < GameAssets.tRegions[11].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.tRegions[11]
						.getRegionHeight() && PulseButton.allTasksDone()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			MainGame.api.claimTaskReward();
		}
	}
}
