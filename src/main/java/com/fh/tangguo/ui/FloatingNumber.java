/*
 * Shows a number that flies to a fixed target and then shrinks away. The constructor picks the
 * target once from the mode and player. show queues a delay, a move, a shrink and a hide. draw
 * counts the same delay down by frame time, so the number stays invisible while the action
 * sequence waits. It then renders through GameAssets.drawScaledNumber at the actor's current
 * scale.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.fh.tangguo.assets.GameAssets;

// ============================================================
//  Custom Actor that draws a scaling, translating number popup
// ============================================================
public final class FloatingNumber extends Actor {
float delay;
  float targetX;
  float targetY;

  /**
   * A value of -1 is the hidden marker set by HideNumberAction.
   */
  int value;

  /**
   * The popup's flight target depends on GameAssets.versusEnabled and, when that is set, on the
   * player; player 0 goes left, any other value goes right.
   */
  public FloatingNumber(int player) {
	if (GameAssets.versusEnabled) {
	  if (player == 0) {
		this.targetX = 100.0f;
		// Both versus targets sit 367 units below maxHeight.
		this.targetY = GameAssets.maxHeight - 300 - 100 + 33;
	  }
	  else {
		this.targetX = GameAssets.screenWidth - 80 - 20;
		this.targetY = GameAssets.maxHeight - 300 - 100 + 33;
	  }
	}
	else {
	  this.targetX = GameAssets.screenWidth / 2;
	  this.targetY = (GameAssets.maxHeight - 110 +
		  (GameAssets.layoutBottom + GameAssets.tileSize * GameAssets.gridRows + 20 + GameAssets.numberRegions[1][0].getRegionHeight())) /
		  2 - GameAssets.numberRegions[2][0].getRegionHeight() / 2;
	}
  }

  public final void show(float delayDur, int number, float startX, float startY) {
	this.delay = delayDur;
	this.value = number;

	// Only vertical distance sets the flight time, at 800 units per second. A start 400 below the
	// target moves for 0.5 s.
	final float distance = Math.abs(this.targetY - startY);
	RunnableAction hideAction = Actions.run(new HideNumberAction(this));
	this.setScale(1.0f);
	this.setPosition(startX, startY);

	this.addAction(Actions.sequence(Actions.delay(delayDur),
		Actions.moveTo(this.targetX, this.targetY, distance / 800.0f, Interpolation.pow2Out),
		Actions.scaleTo(0.1f, 0.1f, 0.3f, Interpolation.pow2Out), hideAction));
  }

  @Override
  public final void draw(Batch batchIn, float alpha) {
	if (this.value >= 0) {
	  if (this.delay > 0) {
		this.delay = this.delay - Gdx.graphics.getDeltaTime();
	  }
	  else {
		final int cx = (int) this.getX();
		final String text = "" + this.value;
		final int digitWidth = GameAssets.numberRegions[2][0].getRegionWidth();

		// The text is centred on cx. For value 120 with 20-pixel digits, drawing starts at cx -
		// 30.
		GameAssets.drawScaledNumber(batchIn, 2, cx - text.length() * digitWidth / 2, (int) this.getY(), this.value, 0, this.getScaleX());
	  }
	}
  }
}
