package com.fh.tangguo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

/**
 * Same swipe handling as SlideDragListener, except that touchUp leaves ready unchanged.
 */
final class SlideTouchListener extends InputListener {

	final GameScreen screen;

	SlideTouchListener(GameScreen screen) {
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
		// Only one page step per drag, and none while a slide is still animating.
		if (screen.isTouchBlocked && screen.offsetA == 0) {
			if (screen.offsetB - x > 50) {
				// Left swipe is blocked when already on the last page.
				if (screen.scrollGroup.getX() > -GameAssets.screenWidth
						+ GameAssets.screenWidth
						/ 2
						- GameAssets.explosionFrames[1].getRegionWidth() / 2) {
					screen.offsetA = -1;
					screen.isTouchBlocked = false;
					screen.ready = true;
				}
			} else if (screen.offsetB - x < -50) {
				// Right swipe is blocked on the first page, at x 0.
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
	}
}
