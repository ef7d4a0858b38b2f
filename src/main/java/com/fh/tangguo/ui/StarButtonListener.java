/*
 * Handles releases inside the button's region that were not focus-cancelled. Stage entries request
 * selection through MainGame.api.selectStar, passing slot and stage as strings. Slot selectors
 * store their slot in GameAssets.starSlot, which StarButton draws as the highlight.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class StarButtonListener extends InputListener {
final StarButton button;

StarButtonListener(StarButton button) {
	this.button = button;
}

@Override
public final boolean touchDown(InputEvent event, float x, float y, int pointer, int nativeButton) {
  return true;
}

@Override
public final void touchUp(InputEvent event, float x, float y, int pointer, int nativeButton) {
  if (!event.isTouchFocusCancel() && x > 0.0f && x < this.button.region.getRegionWidth() && y > 0.0f &&
	  y < this.button.region.getRegionHeight()) {
	if (this.button.stage >= 0) {
	  // Releases on locked stages are ignored. This is the same rule StarButton draws by: with
	  // starLvl 9, only stages 0 and 1 pass.
	  if (GameData.base.starLvl[this.button.slot] / 5 >= this.button.stage) {
		MainGame.api.selectStar("" + this.button.slot, "" + this.button.stage);
	  }
	}
	else {
	  GameAssets.starSlot = this.button.slot;
	}
  }
}
}
