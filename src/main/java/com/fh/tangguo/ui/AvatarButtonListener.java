/*
 * Gives AvatarButton its press feedback and selection: touch down enlarges it to 1.1, and touch up
 * clears pickedIcon, stores the owner's index as a string in GameAssets.iconName and restores
 * scale 1.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

final class AvatarButtonListener extends InputListener
{
	final AvatarButton owner;
	
	AvatarButtonListener(AvatarButton o) { owner = o; }
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		owner.scale = 1.1f;
		
		// Returning true claims the touch, so touchUp is delivered to this listener.
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		GameAssets.pickedIcon = null;
		GameAssets.iconName = GameData.base.iconName;
		
		GameAssets.iconName = "" + owner.index;
		
		owner.scale = 1.0f;
	}
}
