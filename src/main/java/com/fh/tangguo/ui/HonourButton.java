/*
 * Tile for one honour on a GameScreen. At construction it decides whether the honour is unlocked
 * from the role table and GameData.base.honour. It draws the matching frame with the honour's live
 * count below, and passes taps to HonourButtonListener.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.screen.GameScreen;

public final class HonourButton extends Actor
{
	int honourIndex;
	boolean unlocked;
	float scale = 1.0f;
	
	GameScreen screen;
	
	int regionWidth;
	int regionHeight;
	
	public HonourButton(GameScreen s, int i)
	{
		super();
		
		screen = s;
		
		honourIndex = i;
		
		setSize(145.0f, 190.0f);
		
		// Computed only once here, so the frame stays the same if the honour value changes later,
		// while the drawn count still reads current data.
		unlocked = Tables.instance.roleTable.isAtLeast(i, GameData.base.honour[i]);
		
		// Two frames per honour starting at 30: unlocked, then locked.
		regionWidth = GameAssets.enemyFrames[(unlocked ? 0 : 1) + i * 2 + 30].getRegionWidth();
		regionHeight = GameAssets.enemyFrames[(unlocked ? 0 : 1) + i * 2 + 30].getRegionHeight();
		
		addListener(new HonourButtonListener(this));
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		// For example, honour 2 draws frame 34 when unlocked or 35 when locked, 40 px above the
		// count.
		batch.draw(GameAssets.enemyFrames[(unlocked ? 0 : 1) + honourIndex * 2 + 30], getX(), 40 + getY(), regionWidth / 2, regionHeight / 2, regionWidth, regionHeight, scale, scale, 0);
		
		GameAssets.drawNumber(batch, 15, (int)getX() + 67, (int)getY() + 15, GameData.base.honour[honourIndex], 2);
	}
}
