/*
 * Button on the character-creation screen that opens a text prompt: for the nickname when index is
 * 0, for the signature otherwise. It draws one fixed frame, sizes itself to that frame, and hands
 * taps to NameInputListener.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.screen.CharacterCreateScreen;

public final class NameInputButton extends Actor
{
	float scale = 1;
	int index;
	
	CharacterCreateScreen target;
	
	public NameInputButton(CharacterCreateScreen target, int index)
	{
		super();
		
		this.target = target;
		this.index = index;
		
		setSize(GameAssets.trailFrames[15].getRegionWidth(), GameAssets.trailFrames[15].getRegionHeight());
		
		scale = 1;
		
		addListener(new NameInputListener(this));
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		// Resetting the tint to white keeps a colour left on the batch by earlier actors from
		// tinting the frame.
		batch.setColor(Color.WHITE);
		
		batch.draw(GameAssets.trailFrames[15], getX(), getY(), GameAssets.trailFrames[15].getRegionWidth() / 2, GameAssets.trailFrames[15].getRegionHeight() / 2, GameAssets.trailFrames[15].getRegionWidth(), GameAssets.trailFrames[15].getRegionHeight(), scale, scale, 0);
	}
}
