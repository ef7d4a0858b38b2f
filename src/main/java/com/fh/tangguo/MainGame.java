package com.fh.tangguo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.fh.tangguo.assets.GameApi;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.SplashScreen;
import com.fh.tangguo.ui.MessageBar;

/**
 * Entry point; create() stores this instance in m_Game, and it sets the layout bounds before any
 * screen is shown.
 */
public final class MainGame extends Game {
	public static MainGame m_Game;
	public static GameApi assets;
	public MessageBar messageBar;
	public int level = 0;
	public String message = "";
	public boolean paused = false;
	boolean started = false;

	/**
	 * Must be called before create(), which calls assets.checkUpdate during start-up.
	 */
	public static void setAssets(GameApi ea) {
		assets = ea;
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void create() {
		m_Game = this;

		MainGame.m_Game.messageBar = new MessageBar("");
		GameAssets.designWidth = Gdx.graphics.getWidth();
		GameAssets.designHeight = Gdx.graphics.getHeight();
		// The axis with the smaller ratio decides the fit. For example, 720x1280 against 480x800
		// gives rate_h 1.6 and rate_w 1.5, so the width ratio is used.
		float rate_h = (float) GameAssets.designHeight / GameAssets.screenHeight;
		float rate_w = (float) GameAssets.designWidth / GameAssets.screenWidth;
		if (rate_h < rate_w) {
			GameAssets.maxHeight = GameAssets.screenHeight
					+ (int) (GameAssets.designHeight - rate_h
							* GameAssets.screenHeight) / 2;
		} else {
			GameAssets.maxHeight = GameAssets.screenHeight
					+ (int) (GameAssets.designHeight - rate_w
							* GameAssets.screenHeight) / 2;
		}
		System.out.println("Art.HEIGHT_TEMP==" + GameAssets.maxHeight);
		// Save data must load before dataVersion is read and passed on.
		GameData.load();
		MainGame.assets.checkUpdate(GameData.dataVersion);
		setScreen(new SplashScreen(this));
	}
}
