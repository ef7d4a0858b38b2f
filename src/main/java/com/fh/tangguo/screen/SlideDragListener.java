package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Swipe listener that turns a horizontal drag of more than 50 units into one page step of
 * pageGroup, and clears swiping again on release.
 */
final class SlideDragListener extends InputListener {

	final GameScreen screen;

	SlideDragListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		screen.touchStartX = x;
		screen.dragPending = true;
		return true;
	}

	@Override
	public final void touchDragged(InputEvent event, float x, float y,
			int pointer) {
		// A step starts only while the finger is still down and no slide is running, so one drag
		// triggers at most one page.
		if (screen.dragPending && screen.slideOffset == 0) {
			if (screen.touchStartX - x > 50) {
				// A left swipe is ignored once pageGroup is already at or past the last page
				// position.
				if (screen.pageGroup.getX() > -GameAssets.screenWidth
						+ GameAssets.screenWidth
						/ 2
						- GameAssets.tRegions[1].getRegionWidth() / 2) {
					screen.slideOffset = -1;
					screen.dragPending = false;
					screen.swiping = true;
				}
			} else if (screen.touchStartX - x < -50) {
				// A right swipe is ignored on the first page, where the x offset is 0.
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
		screen.swiping = false;
	}
}
