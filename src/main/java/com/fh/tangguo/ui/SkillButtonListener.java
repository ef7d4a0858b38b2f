/*
 * Fires a skill when a touch is released inside the button. Slot 0 splashes the opponent's board
 * and other slots lock it. Each use plays a sound and starts the 10 s cooldown that SkillButton
 * draws. It also reports the prop through MainGame.api.useProp and advances a task count via
 * changeTask.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class SkillButtonListener extends InputListener {
final SkillButton button;

SkillButtonListener(SkillButton button) {
	this.button = button;
}

@Override
public final boolean touchDown(InputEvent event, float x, float y, int pointer, int nativeButton) {
  // Returning true is needed for touchUp to be delivered.
  return true;
}

@Override
public final void touchUp(InputEvent event, float x, float y, int pointer, int nativeButton) {
  // Releases outside fFrames[2]'s bounds, in local coordinates, or after a focus cancel do
  // nothing.
  if (!event.isTouchFocusCancel() && x > 0.0f &&
	  x < GameAssets.fFrames[2].getRegionWidth() && y > 0.0f &&
	  y < GameAssets.fFrames[2].getRegionHeight()) {
	if (this.button.slot == 0) {
	  // When GameAssets.versusEnabled is set and the item count for this slot is zero or less,
	  // the card select panel opens instead of using the skill.
	  if (GameAssets.versusEnabled && GameData.base.proNum[2] <= 0) {
		this.button.owner.showItemShop(-GameAssets.screenWidth);
	  }
	  else {
		GameAssets.playSound(28);
		GameAssets.juiceCooldown = 10.0f;
		this.button.owner.opponentBoard.splash();
		MainGame.api.useProp(2);
		GameData.base.changeTask(2, 2, 1);
	  }
	}
	else if (GameAssets.versusEnabled && GameData.base.proNum[3] <= 0) {
	  this.button.owner.showItemShop(-GameAssets.screenWidth);
	}
	else {
	  GameAssets.lockCooldown = 10.0f;
	  GameAssets.playSound(27);
	  this.button.owner.opponentBoard.startLock();
	  MainGame.api.useProp(3);
	  GameData.base.changeTask(2, 3, 1);
	}
  }
}
}
