/*
 * One button type in two modes. With stage >= 0 it is a stage entry for a slot: an unlocked stage
 * (starLvl / 5 >= stage) shows heroFrames[8] when it is the slot's current starIndex, and a locked
 * stage shows heroFrames[9]. With a negative stage it is a slot selector that draws starPackFrames
 * art, a highlight when selected, and the slot's starLvl. StarButtonListener applies the same
 * unlock rule on release.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

// ============================================================
//  Card / Level selector slot ImageButton
// ============================================================
public final class StarButton extends ImageButton {
TextureRegion region;

  /**
   * A negative stage makes this a slot selector.
   */
  int stage;
  int slot;

  public StarButton(int slotIndex, int stageIndex, TextureRegion upRegion, TextureRegion downRegion) {
	super(new TextureRegionDrawable(upRegion), new TextureRegionDrawable(downRegion));
	this.region = downRegion;
	this.slot = slotIndex;
	this.stage = stageIndex;
	this.addListener(new StarButtonListener(this));
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
	// A pressed button draws at 1.1 scale around its centre.
	if (this.isPressed()) {
	  if (this.stage >= 0) {
		batch.draw(this.region,
			this.getX(),
			this.getY(),
			this.region.getRegionWidth() / 2,
			this.region.getRegionHeight() / 2,
			this.region.getRegionWidth(),
			this.region.getRegionHeight(),
			1.1f,
			1.1f,
			0.0f);
	  }
	  else {
		// Slot selectors choose their art from starPackFrames by the slot's current starIndex, with
		// column slot + 1 when pressed and slot + 6 when not.
		batch.draw(GameAssets.starPackFrames[GameData.base.starIndex[this.slot]][this.slot + 1],
			this.getX(),
			this.getY(),
			this.region.getRegionWidth() / 2,
			this.region.getRegionHeight() / 2,
			this.region.getRegionWidth(),
			this.region.getRegionHeight(),
			1.1f,
			1.1f,
			0.0f);
	  }
	}
	else if (this.stage >= 0) {
	  // Unpressed stage entries use ImageButton's own drawing.
	  super.draw(batch, parentAlpha);
	}
	else {
	  batch.draw(GameAssets.starPackFrames[GameData.base.starIndex[this.slot]][this.slot + 6],
		  this.getX(),
		  this.getY(),
		  this.region.getRegionWidth() / 2,
		  this.region.getRegionHeight() / 2,
		  this.region.getRegionWidth(),
		  this.region.getRegionHeight(),
		  1.0f,
		  1.0f,
		  0.0f);
	}

	if (this.stage >= 0) {
	  // For starLvl 12, 12 / 5 = 2, so stages 0 to 2 are unlocked and stage 3 gets the
	  // heroFrames[9] marker.
	  if (GameData.base.starLvl[this.slot] / 5 >= this.stage) {
		if (GameData.base.starIndex[this.slot] == this.stage) {
		  batch.draw(GameAssets.heroFrames[8], this.getX() + 23, this.getY() - 13);
		}
	  }
	  else {
		batch.draw(GameAssets.heroFrames[9], this.getX() + 23, this.getY() - 13);
	  }
	}
	else {
	  // Highlights the slot chosen in GameAssets.starSlot.
	  if (GameAssets.starSlot == this.slot) {
		batch.draw(GameAssets.heroFrames[2], this.getX() - 5, this.getY() - 7);
	  }
	  batch.draw(GameAssets.heroFrames[3], this.getX(), this.getY() - 30);
	  // The slot's starLvl is printed below the button, 40 units in.
	  GameAssets.drawNumber(batch, 12, ((int) this.getX() + 40), (int) this.getY() - 30, GameData.base.starLvl[this.slot], 2);
	}
  }
}
