/*
 * Pops a small bulletFrames icon in place. show resets the actor and grows it from scale 0.1 to 1
 * in 0.1 s after scaleDelay, then holds for fadeDelay and fades out over 0.5 s. HideIconAction
 * then sets frameIndex to -1 so draw stops rendering it. Calling show again reuses the actor.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.fh.tangguo.assets.GameAssets;

// ============================================================
//  Custom Actor that draws a single small icon at its location
//  and fires a hide action after fade-out.
// ============================================================
public final class FloatingIcon extends Actor {
float scaleDelay;
  float fadeDelay;

  int frameIndex;

  public final void show(float scaleDelay, float fadeDelay, int frame, float startX, float startY) {
	this.scaleDelay = scaleDelay;
	this.fadeDelay = fadeDelay;
	// The frame is offset into bulletFrames, so frame 0 draws bulletFrames[5].
	this.frameIndex = frame + 5;

	RunnableAction hideAction = Actions.run(new HideIconAction(this));
	// Clearing first stops an earlier, unfinished sequence from running its hide step during the
	// new show.
	this.clearActions();
	this.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	this.setScale(0.1f);
	this.setPosition(startX, startY);

	this.addAction(Actions.sequence(Actions.delay(scaleDelay), Actions.scaleTo(1.0f, 1.0f, 0.1f, Interpolation.pow2Out),
		Actions.delay(fadeDelay), Actions.alpha(0.0f, 0.5f), hideAction));
  }

  @Override
  public final void draw(Batch batch, float parentAlpha) {
	// A negative index means hidden.
	if (this.frameIndex >= 0) {
	  batch.setColor(this.getColor());
	  // The icon is centred horizontally on getX with getY as its bottom edge, and it scales
	  // around the region centre.
	  batch.draw(GameAssets.bulletFrames[this.frameIndex], this.getX() - GameAssets.bulletFrames[this.frameIndex].getRegionWidth() / 2,
		  this.getY(), GameAssets.bulletFrames[this.frameIndex].getRegionWidth() / 2,
		  GameAssets.bulletFrames[this.frameIndex].getRegionHeight() / 2, GameAssets.bulletFrames[this.frameIndex].getRegionWidth(),
		  GameAssets.bulletFrames[this.frameIndex].getRegionHeight(), this.getScaleX(), this.getScaleY(), 0.0f);
	}
  }
}
