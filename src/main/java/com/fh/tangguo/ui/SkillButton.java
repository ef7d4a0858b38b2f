/*
 * Skill button whose draw does the bookkeeping each frame. It sets touchability from the opponent
 * board and this slot's cooldown in GameAssets. It then ticks that cooldown down by frame time and
 * draws the front art cropped in proportion to the time left. SkillButtonListener starts the
 * cooldown at 10 s when the skill is used. The cooldown only decreases while the button is being
 * drawn.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.screen.GameScreen;

// ============================================================
//  Skill button that fills back in while its cooldown timer runs
// ============================================================
public final class SkillButton extends ImageButton {

/**
 * Slot 0 reads and resets the cooldown in GameAssets.juiceCooldown; any other slot uses
 * GameAssets.lockCooldown.
 */
int slot;
  /**
   * The screen whose opponentBoard the skills act on and whose showItemShop the listener calls.
   */
  GameScreen owner;

  /**
   * The front is cropped during cooldown and drawn over backRegion.
   */
  TextureRegion frontRegion;
  TextureRegion backRegion;

  public SkillButton(int slotIndex, GameScreen owner, TextureRegion front, TextureRegion back) {
	super(new TextureRegionDrawable(front), new TextureRegionDrawable(back));
	this.slot = slotIndex;
	this.owner = owner;
	this.frontRegion = front;
	this.backRegion = back;
	addListener(new SkillButtonListener(this));
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
	// Touchability is recomputed every frame here, so the listener never fires while the opponent's
	// board is splashed or still locked, or this slot's cooldown is above zero.
	batch.setColor(this.getColor());
	// Touchability is decided before the cooldown is decremented. A cooldown that reaches zero
	// this frame therefore enables the button on the next frame.
	if (this.slot == 0) {
	  if (this.owner.opponentBoard.isSplashed() || this.owner.opponentBoard.lockTaps > 0 || GameAssets.juiceCooldown > 0) {
		this.setTouchable(Touchable.disabled);
	  }
	  else {
		this.setTouchable(Touchable.enabled);
	  }
	}
	else if (this.owner.opponentBoard.isSplashed() || this.owner.opponentBoard.lockTaps > 0 || GameAssets.lockCooldown > 0) {
	  this.setTouchable(Touchable.disabled);
	}
	else {
	  this.setTouchable(Touchable.enabled);
	}

	if (this.slot == 0) {
	  if (GameAssets.juiceCooldown > 0) {
		GameAssets.juiceCooldown = GameAssets.juiceCooldown - Gdx.graphics.getDeltaTime();
		// The height grows as the cooldown drains: 10 s gives 0, 5 s gives 43, and 0 gives 86,
		// matching the 86-pixel art and the listener's 10 s start.
		final int height = (int) (86.0f - GameAssets.juiceCooldown * 86.0f / 10.0f);
		batch.draw(this.backRegion, this.getX(), this.getY());
		// The cropped region keeps its upper rows and is placed so its top meets the button's top
		// edge.
		this.frontRegion.setRegionHeight(height);
		batch.draw(this.frontRegion, this.getX(), this.getY() + 86.0f - height);
		// The full 86-pixel height is restored so the next non-cooldown draw shows the whole
		// region.
		this.frontRegion.setRegionHeight(86);
	  }
	  else {
		// A pressed button draws at 1.1 scale around its centre.
		if (this.isPressed()) {
		  batch.draw(this.frontRegion, this.getX(), this.getY(), this.frontRegion.getRegionWidth() / 2,
			  this.frontRegion.getRegionHeight() / 2, this.frontRegion.getRegionWidth(), this.frontRegion.getRegionHeight(), 1.1f,
			  1.1f, 0.0f);
		}
		else {
		  batch.draw(this.frontRegion, this.getX(), this.getY());
		}
		// With the cooldown over, disabled here means the opponent board is splashed or locked,
		// and the bulletFrames[29] overlay marks that.
		if (this.getTouchable() == Touchable.disabled) {
		  batch.draw(GameAssets.bulletFrames[29], this.getX() + 22, this.getY() + 22);
		}
	  }
	}
	else if (GameAssets.lockCooldown > 0) {
	  GameAssets.lockCooldown = GameAssets.lockCooldown - Gdx.graphics.getDeltaTime();
	  final int height = (int) (86.0f - GameAssets.lockCooldown * 86.0f / 10.0f);
	  batch.draw(this.backRegion, this.getX(), this.getY());
	  this.frontRegion.setRegionHeight(height);
	  batch.draw(this.frontRegion, this.getX(), this.getY() + 86.0f - height);
	  this.frontRegion.setRegionHeight(86);
	}
	else {
	  if (this.isPressed()) {
		batch.draw(this.frontRegion, this.getX(), this.getY(), this.frontRegion.getRegionWidth() / 2,
			this.frontRegion.getRegionHeight() / 2, this.frontRegion.getRegionWidth(), this.frontRegion.getRegionHeight(), 1.1f,
			1.1f, 0.0f);
	  }
	  else {
		batch.draw(this.frontRegion, this.getX(), this.getY());
	  }
	  if (this.getTouchable() == Touchable.disabled) {
		batch.draw(GameAssets.bulletFrames[29], this.getX() + 22, this.getY() + 22);
	  }
	}
  }
}
