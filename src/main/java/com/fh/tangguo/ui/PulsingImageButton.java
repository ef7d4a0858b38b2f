/*
 * Always draws the down region, whatever the button state, scaled around its centre. Each drawn
 * frame steps the scale by 0.01, so the pulse speed follows the frame rate: about 20 frames per
 * rise from 1.0 to 1.2.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

// ============================================================
//  ImageButton that draws its down region with a continuously
//  pulsing scale between 1.0 and 1.2
// ============================================================
public final class PulsingImageButton extends ImageButton {
TextureRegion region;
  /**
   * This starts false, so the first frames grow.
   */
  boolean shrinking;
  float scale;

  public PulsingImageButton(TextureRegion upRegion, TextureRegion downRegion) {
	super(new TextureRegionDrawable(upRegion), new TextureRegionDrawable(downRegion));
	this.region = downRegion;
	this.scale = 1.0f;
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
	batch.draw(this.region, this.getX(), this.getY(), this.region.getRegionWidth() / 2, this.region.getRegionHeight() / 2,
		this.region.getRegionWidth(), this.region.getRegionHeight(), this.scale, this.scale, 0.0f);

	// The scale falls until it is no longer above 1.0, then rises until it is no longer below 1.2.
	// Float steps make both turn points approximate.
	if (this.shrinking) {
	  if (this.scale > 1.0f) {
		this.scale = this.scale - 0.01f;
	  }
	  else {
		this.shrinking = false;
	  }
	}
	else if (this.scale < 1.2) {
	  this.scale = this.scale + 0.01f;
	}
	else {
	  this.shrinking = true;
	}
  }
}
