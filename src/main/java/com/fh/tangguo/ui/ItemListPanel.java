/*
 * Draws one reward panel: a background, the frame chosen by 26 + index and one more fixed frame.
 * It then draws, for each reward entry, an icon above a fixed plate with the entry's count. With
 * more than four entries they pack 85 px apart from the left edge; otherwise they sit 98 px apart
 * after offsetX.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.Tables;

/**
 * Panel for entry index, listing its items from Tables.instance.rewardTable at position index + 1.
 */
public final class ItemListPanel extends Actor
{
	int index;
	/**
	 * Horizontal inset for the background, title frames and the layout for four or fewer entries;
	 * the wider layout ignores it.
	 */
	int offsetX = 3;
	
	public ItemListPanel(int index)
	{
		super();
		
		this.index = index;
		
		setSize(GameAssets.screenWidth - 20, GameAssets.screenHeight);
		
		addListener(new ItemListPanelListener(this));
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		batch.draw(GameAssets.coinFrames[0], getX() + offsetX, getY());
		batch.draw(GameAssets.coinFrames[26 + index], getX() + offsetX + 5, getY() + 210);
		batch.draw(GameAssets.coinFrames[3], getX() + offsetX + 135, getY() + 170);
		
		// Each entry is "frameIndex,count".
		String[] list = Tables.instance.rewardTable.getItems(index + 1);
		String[] cur;
		
		for (int i = 0; i < list.length; i++)
		{
			cur = list[i].split(",");
			
			// Example: five entries start at x + 2, 87, 172, 257 and 342; three start at x + 26,
			// 124 and 222.
			if (list.length > 4)
			{
				batch.draw(GameAssets.fFrames[Integer.parseInt(cur[0])], getX() + 2 + i * 85, getY() + 67);
				
				batch.draw(GameAssets.fFrames[8], getX() + 2 + i * 85, getY() + 38);
				GameAssets.drawNumber(batch, 13, (int)getX() + 44 + i * 85, (int)getY() + 40, Integer.parseInt(cur[1]), 2);
			}
			else
			{
				batch.draw(GameAssets.fFrames[Integer.parseInt(cur[0])], getX() + offsetX + 23 + i * 98, getY() + 67);
				
				batch.draw(GameAssets.fFrames[8], getX() + offsetX + 23 + i * 98, getY() + 38);
				GameAssets.drawNumber(batch, 13, (int)getX() + offsetX + 65 + i * 98, (int)getY() + 40, Integer.parseInt(cur[1]), 2);
			}
		}
	}
}
