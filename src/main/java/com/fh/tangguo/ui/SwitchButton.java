/*
 * Sound toggle that picks its art each frame from GameData.soundOn rather than from ImageButton's
 * state, so it follows the flag however the flag changes. SwitchButtonListener flips the flag. A
 * pressed button draws at 1.1 scale around its centre.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameData;

// ============================================================
//  Sound toggle button drawn using GameData.soundOn state
// ============================================================
public final class SwitchButton extends ImageButton {
TextureRegion onRegion;
  TextureRegion offRegion;

  public SwitchButton(TextureRegion sndOnTexture, TextureRegion sndOffTexture) {
	super(new TextureRegionDrawable(sndOnTexture), new TextureRegionDrawable(sndOffTexture));
	this.onRegion = sndOnTexture;
	this.offRegion = sndOffTexture;
	addListener(new SwitchButtonListener(this));
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
	if (this.isPressed()) {
	  // Both regions take offRegion's size and origin, so onRegion is stretched to that size if
	  // the two differ.
	  batch.draw(GameData.soundOn ? this.onRegion : this.offRegion,
		  this.getX(),
		  this.getY(),
		  this.offRegion.getRegionWidth() / 2,
		  this.offRegion.getRegionHeight() / 2,
		  this.offRegion.getRegionWidth(),
		  this.offRegion.getRegionHeight(),
		  1.1f,
		  1.1f,
		  0.0f);
	}
	else {
	  // Unpressed, the same art is drawn at scale 1.0.
	  batch.draw(GameData.soundOn ? this.onRegion : this.offRegion,
		  this.getX(),
		  this.getY(),
		  this.offRegion.getRegionWidth() / 2,
		  this.offRegion.getRegionHeight() / 2,
		  this.offRegion.getRegionWidth(),
		  this.offRegion.getRegionHeight(),
		  1.0f,
		  1.0f,
		  0.0f);
	}
  }
}
