/*
 * Lets ItemListPanel take touches without acting on them. touchDown returns true so the release
 * reaches touchUp, whose bounds check leads to an empty branch.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class ItemListPanelListener extends InputListener
{
	final ItemListPanel owner;
	
	ItemListPanelListener(ItemListPanel o) { owner = o; }
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		if (!event.isTouchFocusCancel() && x > 0 && x < owner.getWidth() && y > 0 && y < owner.getHeight())
		{
			// A tap on the panel has no effect.
		}
	}
}
