/*
 * Shows a result readout above the grid. popUp() scales it in from 0.1 to 1 over 0.2 s, and
 * fadeOut() fades it out. A negative left value draws a single label frame followed by the right
 * number. Otherwise the row is left number, first label, right number, second label, centred on x
 * using totalWidth. fadeOut queues its one-second linear fade only while the readout is showing,
 * and ResultHideTask hides it afterwards.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;

public final class ResultNumbers extends Actor
{
	/**
	 * A negative value selects labelFrames[leftValue + 4] instead of a number, so -1 draws frame
	 * 3.
	 */
	int leftValue;
	int rightValue;
	/**
	 * Recomputed by popUp only when left is zero or more, because the negative layout doesn't use
	 * it.
	 */
	int totalWidth;
	
	/**
	 * The numbers are drawn only while this is false.
	 */
	boolean hidden = true;
	
	public ResultNumbers()
	{
		super();
		
		setX(GameAssets.screenWidth / 2);
		setY(GameAssets.layoutBottom + GameAssets.tileSize * GameAssets.gridRows + 20);
	}
	
	/**
	 * Width is numberRegions[3]'s first glyph width times the digit count, so "1500" with 18 px
	 * glyphs is 72.
	 */
	private static int textWidth(String text)
	{
		return GameAssets.numberRegions[3][0].getRegionWidth() * text.length();
	}
	
	public final void fadeOut(float delay)
	{
		// No fade is queued while hidden, so calling this before popUp has no effect.
		if (!hidden) addAction(Actions.sequence(Actions.delay(delay), Actions.alpha(0, 1, Interpolation.linear), Actions.run(new ResultHideTask(this))));
	}
	
	public final void popUp(int left, int right)
	{
		leftValue = left;
		rightValue = right;
		
		clearActions();
		setColor(1, 1, 1, 1);
		setScale(0.1f);
		
		addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.linear));
		
		hidden = false;
		
		if (left >= 0) totalWidth = textWidth("" + left) + GameAssets.labelFrames[0].getRegionWidth() + textWidth("" + right) + GameAssets.labelFrames[1].getRegionWidth();
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		if (!hidden)
		{
			batch.setColor(getColor());
			
			if (leftValue < 0)
			{
				batch.draw(GameAssets.labelFrames[leftValue + 4], getX() - GameAssets.labelFrames[leftValue + 4].getRegionWidth() / 2, getY(), GameAssets.labelFrames[3].getRegionWidth() / 2, GameAssets.labelFrames[3].getRegionHeight() / 2, GameAssets.labelFrames[3].getRegionWidth(), GameAssets.labelFrames[3].getRegionHeight(), getScaleX(), getScaleY(), 0);
				
				GameAssets.drawScaledNumber(batch, 3, (int)getX() + 46, (int)getY(), rightValue, 2, getScaleX());
			}
			else
			{
				// Example: left 12 and right 345 with 20 px glyphs and labels 40 and 30 wide give
				// a totalWidth of 170. The pieces then start at x - 85, x - 45, x - 5 and x + 55.
				GameAssets.drawScaledNumber(batch, 3, (int)getX() - totalWidth / 2, (int)getY(), leftValue, 0, getScaleX());
				batch.draw(GameAssets.labelFrames[0], getX() - totalWidth / 2 + textWidth("" + leftValue), getY(), GameAssets.labelFrames[0].getRegionWidth() / 2, GameAssets.labelFrames[0].getRegionHeight() / 2, GameAssets.labelFrames[0].getRegionWidth(), GameAssets.labelFrames[0].getRegionHeight(), getScaleX(), getScaleY(), 0);
				GameAssets.drawScaledNumber(batch, 3, (int)getX() - totalWidth / 2 + textWidth("" + leftValue) + GameAssets.labelFrames[0].getRegionWidth(), (int)getY(), rightValue, 0, getScaleX());
				batch.draw(GameAssets.labelFrames[1], getX() - totalWidth / 2 + textWidth("" + leftValue) + GameAssets.labelFrames[0].getRegionWidth() + textWidth("" + rightValue), getY(), GameAssets.labelFrames[1].getRegionWidth() / 2, GameAssets.labelFrames[1].getRegionHeight() / 2, GameAssets.labelFrames[1].getRegionWidth(), GameAssets.labelFrames[1].getRegionHeight(), getScaleX(), getScaleY(), 0);
			}
		}
	}
}
