/*
 * Starts a one-page slide of pageGroup by setting slideOffset to -1 or 1 once a drag moves more
 * than 50 units from the press point. The drawing actors then carry the slide out and set
 * slideOffset back to 0.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Same swipe handling as SlideDragListener, except that touchUp leaves swiping unchanged.
 */
final class SlideTouchListener extends InputListener {

	final GameScreen screen;

	SlideTouchListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		screen.touchStartX = x;
		screen.dragPending = true;
		// Returning true claims the press so drag and release events reach this listener.
		return true;
	}

	@Override
	public final void touchDragged(InputEvent event, float x, float y,
			int pointer) {
		// A zero slideOffset blocks new swipes during a slide, and clearing dragPending allows one
		// step per press.
		if (screen.dragPending && screen.slideOffset == 0) {
			if (screen.touchStartX - x > 50) {
				// With screenWidth 480 and a 400-wide tRegions[1], the bound is -440, so x 6 may
				// slide left but -474 may not.
				if (screen.pageGroup.getX() > -GameAssets.screenWidth
						+ GameAssets.screenWidth
						/ 2
						- GameAssets.tRegions[1].getRegionWidth() / 2) {
					screen.slideOffset = -1;
					screen.dragPending = false;
					screen.swiping = true;
				}
			} else if (screen.touchStartX - x < -50) {
				// A right swipe is allowed only when pageGroup is left of 0.
				if (screen.pageGroup.getX() < 0) {
					screen.slideOffset = 1;
					screen.dragPending = false;
					screen.swiping = true;
				}
			}
		}
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.dragPending = false;
	}
}
