package com.fh.tangguo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.fh.tangguo.assets.GameApi;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.SplashScreen;
import com.fh.tangguo.ui.MessageBar;

/**
 * Entry point; create() stores itself in instance, and it sets the layout bounds before any
 * screen is shown.
 */
public final class MainGame extends Game {
	public static MainGame instance;
	public static GameApi api;
	public MessageBar messageBar;
	public int level = 0;
	public String message = "";
	public boolean paused = false;
	boolean started = false;

	/**
	 * Must be called before create(), which calls api.checkUpdate during start-up.
	 */
	public static void setApi(GameApi api) {
		MainGame.api = api;
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void create() {
		instance = this;

		MainGame.instance.messageBar = new MessageBar("");
		GameAssets.designWidth = Gdx.graphics.getWidth();
		GameAssets.designHeight = Gdx.graphics.getHeight();
		// The axis with the smaller ratio decides the fit. For example, 720x1280 against 480x800
		// gives heightRate 1.6 and widthRate 1.5, so the width ratio is used.
		float heightRate = (float) GameAssets.designHeight / GameAssets.screenHeight;
		float widthRate = (float) GameAssets.designWidth / GameAssets.screenWidth;
		if (heightRate < widthRate) {
			GameAssets.maxHeight = GameAssets.screenHeight
					+ (int) (GameAssets.designHeight - heightRate
							* GameAssets.screenHeight) / 2;
		} else {
			GameAssets.maxHeight = GameAssets.screenHeight
					+ (int) (GameAssets.designHeight - widthRate
							* GameAssets.screenHeight) / 2;
		}
		System.out.println("Art.HEIGHT_TEMP==" + GameAssets.maxHeight);
		// Save data must load before dataVersion is read and passed on.
		GameData.load();
		MainGame.api.checkUpdate(GameData.dataVersion);
		setScreen(new SplashScreen(this));
	}
}
