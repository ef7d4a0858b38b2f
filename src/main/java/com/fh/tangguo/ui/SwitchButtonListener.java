/*
 * Every release, wherever it lands, flips GameData.soundOn, pauses or plays the music to match,
 * and then saves.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class SwitchButtonListener extends InputListener {
final SwitchButton button;

SwitchButtonListener(SwitchButton button) {
	this.button = button;
}

@Override
public final boolean touchDown(InputEvent event, float x, float y, int pointer, int nativeButton) {
  return true;
}

@Override
public final void touchUp(InputEvent event, float x, float y, int pointer, int nativeButton) {
  if (GameData.soundOn) {
	GameData.soundOn = false;
	GameAssets.pauseMusic();
  }
  else {
	GameData.soundOn = true;
	GameAssets.playMusic();
  }
  // Saving after the flip stores the new value.
  GameData.save();
}
}
