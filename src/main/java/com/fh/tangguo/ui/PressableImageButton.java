/*
 * ImageButton that, while pressed, draws its pressed region itself at 1.1 scale about the region's
 * centre; otherwise it defers to the normal ImageButton drawing. In both cases it first tints the
 * batch with the actor's colour.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class PressableImageButton extends ImageButton
{
	TextureRegion pressedRegion;
	
	public PressableImageButton(TextureRegion region, TextureRegion pressedRegion)
	{
		super(new TextureRegionDrawable(region), new TextureRegionDrawable(pressedRegion));
		
		this.pressedRegion = pressedRegion;
	}
	
	@Override
	public final void draw(Batch batch, float parentAlpha)
	{
		batch.setColor(getColor());
		
		if (isPressed()) batch.draw(pressedRegion, getX(), getY(), pressedRegion.getRegionWidth() / 2, pressedRegion.getRegionHeight() / 2, pressedRegion.getRegionWidth(), pressedRegion.getRegionHeight(), 1.1f, 1.1f, 0);
		else super.draw(batch, parentAlpha);
	}
}
