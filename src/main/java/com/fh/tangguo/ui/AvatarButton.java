/*
 * Draws a selectable avatar: the frame picked by its index, then a fixed overlay frame on top.
 * Both are scaled about their centres by scale, which AvatarButtonListener sets to 1.1 while the
 * button is pressed.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;

public final class AvatarButton extends Actor
{
	/**
	 * Taken modulo avatarFrames.length, so with 6 frames an index of 7 shows frame 1; it must not
	 * be negative.
	 */
	int index;
	float scale = 1.0f;
	
	public AvatarButton(int index)
	{
		super();
		
		this.index = index;
		
		setSize(83, 95);
		
		addListener(new AvatarButtonListener(this));
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		batch.draw(GameAssets.avatarFrames[index % GameAssets.avatarFrames.length], 7 + getX(), 12 + getY(), GameAssets.avatarFrames[index % GameAssets.avatarFrames.length].getRegionWidth() / 2, GameAssets.avatarFrames[index % GameAssets.avatarFrames.length].getRegionHeight() / 2, GameAssets.avatarFrames[index % GameAssets.avatarFrames.length].getRegionWidth(), GameAssets.avatarFrames[index % GameAssets.avatarFrames.length].getRegionHeight(), scale, scale, 0);
		
		batch.draw(GameAssets.trailFrames[4], 5 + getX(), 10 + getY(), GameAssets.trailFrames[4].getRegionWidth() / 2, GameAssets.trailFrames[4].getRegionHeight() / 2, GameAssets.trailFrames[4].getRegionWidth(), GameAssets.trailFrames[4].getRegionHeight(), scale, scale, 0);
	}
}
