/*
 * Every release flips GameData.musicOn and saves. Unlike the sound listener, it starts and stops
 * no music here.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameData;

final class ToggleButtonListener extends InputListener {
final ToggleButton button;

ToggleButtonListener(ToggleButton button) {
	this.button = button;
}

@Override
public final boolean touchDown(InputEvent event, float x, float y, int pointer, int nativeButton) {
  return true;
}

@Override
public final void touchUp(InputEvent event, float x, float y, int pointer, int nativeButton) {
  if (GameData.musicOn) {
	GameData.musicOn = false;
  }
  else {
	GameData.musicOn = true;
  }
  // Saving after the flip stores the new value.
  GameData.save();
}
}
