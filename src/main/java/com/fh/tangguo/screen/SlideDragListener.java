package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Swipe listener that turns a horizontal drag of more than 50 units into one page step of
 * scrollGroup, and clears ready again on release.
 */
final class SlideDragListener extends InputListener {

	final GameScreen screen;

	SlideDragListener(GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y,
			int pointer, int button) {
		screen.offsetB = x;
		screen.isTouchBlocked = true;
		return true;
	}

	@Override
	public final void touchDragged(InputEvent event, float x, float y,
			int pointer) {
		// A step starts only while the finger is still down and no slide is running, so one drag
		// triggers at most one page.
		if (screen.isTouchBlocked && screen.offsetA == 0) {
			if (screen.offsetB - x > 50) {
				// A left swipe is ignored once scrollGroup is already at or past the last page
				// position.
				if (screen.scrollGroup.getX() > -GameAssets.screenWidth
						+ GameAssets.screenWidth
						/ 2
						- GameAssets.explosionFrames[1].getRegionWidth() / 2) {
					screen.offsetA = -1;
					screen.isTouchBlocked = false;
					screen.ready = true;
				}
			} else if (screen.offsetB - x < -50) {
				// A right swipe is ignored on the first page, where the x offset is 0.
				if (screen.scrollGroup.getX() < 0) {
					screen.offsetA = 1;
					screen.isTouchBlocked = false;
					screen.ready = true;
				}
			}
		}
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		screen.isTouchBlocked = false;
		screen.ready = false;
	}
}
