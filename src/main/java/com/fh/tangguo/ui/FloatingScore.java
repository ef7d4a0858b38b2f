package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;

/**
 * Card popup. It is drawn only while hidden is false, which the action sequence in start() sets
 * and clears.
 */
public final class FloatingScore extends Actor {
	boolean hidden;
	int frame;
	int count;
	float elapsed;
	float duration;

	public FloatingScore(int boardType) {
		hidden = true;
		// The vertical position depends on versusEnabled and on boardType (0 versus any other
		// value). All positions are measured down from maxHeight.
		if (GameAssets.versusEnabled) {
			if (boardType == 0)
				setPosition(GameAssets.screenWidth / 2, GameAssets.maxHeight - 545);
			else
				setPosition(GameAssets.screenWidth / 2, GameAssets.maxHeight - 200);
		} else {
			setPosition(GameAssets.screenWidth / 2, GameAssets.maxHeight - 345);
		}
	}

	public void resetState() {
		hidden = true;
		setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}

	/**
	 * Timeline: wait delay, appear with a sound, shrink from 8x to 1x over 0.15 s, blink, play a
	 * sound after 0.2 s, hold 0.8 s, fade to 0.2, then hide.
	 */
	public void start(float delay, int frameIndex) {
		count = 0;
		hidden = true;
		duration = delay;
		frame = frameIndex;
		clearActions();
		setColor(1.0f, 1.0f, 1.0f, 0.2f);
		setScale(8.0f);
		addAction(Actions.sequence(Actions.delay(delay),
				Actions.run(new FloatingScoreAppear(this)),
				Actions.parallel(Actions.alpha(1.0f, 0.15f),
						Actions.scaleTo(1.0f, 1.0f, 0.15f)),
				Actions.run(new FloatingScoreCount(this)), Actions.delay(0.2f),
				Actions.run(new FloatingScoreSound(this)), Actions.delay(0.8f),
				Actions.parallel(Actions.alpha(0.2f, 0.2f)),
				Actions.run(new FloatingScoreReset(this))));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!hidden) {
			// Blink while count is positive
			if (count > 0) {
				elapsed += Gdx.graphics.getDeltaTime();
				if (elapsed > 0.2) {
					count--;
					elapsed = 0.0f;
				}
				if (elapsed > 0.1)
					return;
			}
			batch.setColor(getColor());
			batch.draw(GameAssets.cardFrames[frame],
					getX() - GameAssets.cardFrames[frame].getRegionWidth() / 2,
					getY(),
					GameAssets.cardFrames[frame].getRegionWidth() / 2,
					GameAssets.cardFrames[frame].getRegionHeight() / 2,
					GameAssets.cardFrames[frame].getRegionWidth(),
					GameAssets.cardFrames[frame].getRegionHeight(), getScaleX(),
					getScaleY(), 0);
		}
	}
}
