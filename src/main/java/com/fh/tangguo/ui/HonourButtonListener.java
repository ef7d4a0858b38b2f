/*
 * Opens the honour's notice on tap. Touch down enlarges the button, and touch up plays the select
 * sound and calls showNotice, but only when the screen isn't swiping and the release falls inside
 * the button.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class HonourButtonListener extends InputListener
{
	final HonourButton owner;
	
	HonourButtonListener(HonourButton o) { owner = o; }
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		owner.scale = 1.1f;
		
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		if (!owner.screen.swiping)
		{
			if (!event.isTouchFocusCancel() && x > 0 && x < owner.getWidth() && y > 0 && y < owner.getHeight())
			{
				GameAssets.playSound(GameAssets.SOUND_SELECT);
				
				owner.screen.showNotice(owner.honourIndex);
			}
		}
		
		// Scale resets on every release, including swipes and releases outside the bounds.
		owner.scale = 1;
	}
}
