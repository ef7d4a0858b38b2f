/*
 * Shows a number at a point after a delay, then fades it out over 0.5 s. showAt clamps x so the
 * number's estimated width stays on screen, and the show and hide tasks toggle visible around the
 * fade.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;

public final class FloatNumber extends Actor
{
	boolean visible;
	
	int number;
	
	/**
	 * Estimated width is the first glyph's width times the character count.
	 */
	private static int textWidth(String text)
	{
		return GameAssets.numberRegions[4][0].getRegionWidth() * text.length();
	}
	
	public final void showAt(float x, float y, float delay, int value)
	{
		clearActions();
		
		// Example: "125" with 20 px glyphs is 60 wide, so an x of 10 moves to 30 and the left edge
		// lands at 0.
		if (x - textWidth("" + value) / 2 < 0) x = textWidth("" + value) / 2;
		else if (textWidth("" + value) / 2 + x > GameAssets.screenWidth) x = GameAssets.screenWidth - textWidth("" + value) / 2;
		
		setPosition(x, y);
		setColor(1, 1, 1, 1);
		
		visible = false;
		
		number = value;
		
		addAction(Actions.sequence(Actions.delay(delay), Actions.run(new FloatNumberShowTask(this)), Actions.delay(0), Actions.alpha(0, 0.5f), Actions.run(new FloatNumberHideTask(this))));
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		if (visible)
		{
			batch.setColor(getColor());
			GameAssets.drawScaledNumber(batch, 4, (int)getX(), (int)getY(), number, 2, getScaleX());
		}
	}
}
