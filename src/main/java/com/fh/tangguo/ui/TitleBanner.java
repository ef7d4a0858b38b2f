/*
 * Animates a banner in one of two ways. show(true) drops it from scale 8 and later flies it to the
 * top-right corner, while show(false) bounces it in at screen center at once, and each show
 * overwrites the constructor's position.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;

/**
 * Drawn only while hidden is false. The flag picks iconFrames[0] for positive and [1] otherwise.
 */
public final class TitleBanner extends Actor {
	boolean positive;
	boolean hidden;

	public TitleBanner() {
		positive = true;
		hidden = true;
		setX(GameAssets.screenWidth / 2);
		setY(GameAssets.screenHeight - 180);
	}

	public void show(boolean positive, float delay) {
		this.positive = positive;
		clearActions();
		setPosition(GameAssets.screenWidth / 2, GameAssets.screenHeight - 456);
		if (positive) {
			setScale(8.0F);
			// Starting alpha falls as delay grows; a delay of 0.3 gives 0.7. TitleBannerOpen makes
			// the banner drawable after the delay, and after the 0.8 s hold it moves to
			// (screenWidth - 55, maxHeight - 155) at scale 0.3 before TitleBannerFade restores
			// full alpha.
			setColor(1.0F, 1.0F, 1.0F, 1.0F - delay);
			addAction(Actions.sequence(Actions.delay(delay),
					Actions.run(new TitleBannerOpen(this)),
					Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.delay(0.8F),
					Actions.parallel(
							Actions.moveTo(GameAssets.screenWidth - 55,
									GameAssets.maxHeight - 155, 0.1F),
							Actions.scaleTo(0.3F, 0.3F, 0.1F, Interpolation.linear)),
					Actions.run(new TitleBannerFade(this))));
		} else {
			setColor(1.0F, 1.0F, 1.0F, 1.0F);
			hidden = false;
			setPosition(GameAssets.screenWidth / 2, GameAssets.screenHeight / 2);
			setScale(0.1F);
			addAction(Actions.scaleTo(1.0F, 1.0F, 0.2F, Interpolation.bounce));
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!hidden) {
			batch.setColor(getColor());
			// Centered horizontally on x with y as its bottom, and scaled about the region's
			// center.
			batch.draw(GameAssets.iconFrames[positive ? 0 : 1], getX()
					- GameAssets.iconFrames[positive ? 0 : 1].getRegionWidth()
					/ 2, getY(),
					GameAssets.iconFrames[positive ? 0 : 1].getRegionWidth()
							/ 2,
					GameAssets.iconFrames[positive ? 0 : 1].getRegionHeight()
							/ 2,
					GameAssets.iconFrames[positive ? 0 : 1].getRegionWidth(),
					GameAssets.iconFrames[!positive ? 1 : 0].getRegionHeight(),
					getScaleX(), getScaleY(), 0);
		}
	}
}
