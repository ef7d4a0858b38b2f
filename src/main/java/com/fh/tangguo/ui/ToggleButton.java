/*
 * Music toggle that picks its art each frame from GameData.musicOn rather than from ImageButton's
 * state, so it follows the flag however the flag changes. ToggleButtonListener flips the flag. A
 * pressed button draws at 1.1 scale around its centre.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameData;

// ============================================================
//  Music toggle button drawn using GameData.musicOn state
// ============================================================
public final class ToggleButton extends ImageButton {
TextureRegion onRegion;
  TextureRegion offRegion;

  public ToggleButton(TextureRegion musOnTexture, TextureRegion musOffTexture) {
	super(new TextureRegionDrawable(musOnTexture), new TextureRegionDrawable(musOffTexture));
	this.onRegion = musOnTexture;
	this.offRegion = musOffTexture;
	addListener(new ToggleButtonListener(this));
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
	if (this.isPressed()) {
	  // Both regions take offRegion's size and origin, so onRegion is stretched to that size if
	  // the two differ.
	  batch.draw(GameData.musicOn ? this.onRegion : this.offRegion,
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
	  batch.draw(GameData.musicOn ? this.onRegion : this.offRegion,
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
