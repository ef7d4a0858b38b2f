/*
 * Handles releases on a battle result actor: a release inside the area of bulletFrames[25] plays a
 * sound, hides the panel, clears the result and both boards, and moves the screen to state 2.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class ConfirmListener extends InputListener {

	final BattleResultActor resultActor;

	ConfirmListener(BattleResultActor resultActor) {
		this.resultActor = resultActor;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		// Returning false until assets are loaded rejects the press, so touchUp never arrives for
		// it.
		return GameAssets.assetsLoaded;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		if (event.isTouchFocusCancel()) {
			return;
		}
		// The hit test is in the actor's local coordinates, with edges excluded.
		if (x > 0 && x < GameAssets.bulletFrames[25].getRegionWidth() && y > 0
				&& y < GameAssets.bulletFrames[25].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			resultActor.screen.panelShown = false;
			GameAssets.battleResult = 0;
			resultActor.screen.playerBoard.reset();
			resultActor.screen.opponentBoard.reset();
			resultActor.screen.setState(2);
		}
	}
}
