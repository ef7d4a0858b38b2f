/*
 * Opens a text prompt on release, prefilled with the current GameAssets nickname or signature. On
 * non-desktop platforms it goes through MainGame.api.requestTextInput, with 7 as the third
 * argument for the nickname and 8 for the signature. On desktop it uses Gdx.input.getTextInput.
 * Each path gets a handler that holds this listener.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class NameInputListener extends InputListener
{
	final NameInputButton owner;
	
	NameInputListener(NameInputButton o) { owner = o; }
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		// Returning true claims the touch, so touchUp fires on release.
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		if (Gdx.app.getType() != ApplicationType.Desktop) MainGame.api.requestTextInput(owner.index == 0 ? "请输入昵称" : "请输入签名", owner.index == 0 ? GameAssets.nickname : GameAssets.signature, owner.index == 0 ? 7 : 8, new NameInputHandler(this));
		else Gdx.input.getTextInput(new TextInputHandler(this), owner.index == 0 ? "请输入昵称" : "请输入签名", owner.index == 0 ? GameAssets.nickname : GameAssets.signature, "");
	}
}
