/*
 * Back button for a panel, active only once assets are loaded. A non-cancelled release inside
 * tRegions[10] plays the sound, clears panelShown and returns according to selection.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class PanelBackListener extends InputListener {
	final GameScreen owner;

	PanelBackListener(final GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		return GameAssets.assetsLoaded;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		if (event.isTouchFocusCancel()) {
			return;
		}
		if (x > 0.0f
				&& x < GameAssets.tRegions[10].getRegionWidth()
				&& y > 0.0f
				&& y < GameAssets.tRegions[10].getRegionHeight()) {
			GameAssets.playSound(GameAssets.SOUND_SELECT);
			this.owner.panelShown = false;
			// Only selection 1 leads anywhere, reopening the profile at 0; any other value just
			// closes the panel.
			switch (this.owner.selection) {
			case 1: {
				this.owner.showProfile(0);
				break;
			}
			}
			// selection is reset to 0 after the switch, so a later back press does not reopen the
			// profile.
			this.owner.selection = 0;
		}
	}
}
