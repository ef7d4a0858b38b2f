package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.ui.SparkLayer;

/**
 * Process-wide static holder for loaded frames, audio and game-state counters. All fields are
 * shared, so every reader sees the last assignment.
 */
public final class GameAssets {
	public static int counter = 0;
	public static int counterB = 0;
	public static int comboCount = 0;
	public static int counterD = 0;
	public static float fadeSpeed = 10F;
	public static String message = "";
	public static SparkLayer gameData = new SparkLayer();
	public static int speedLevel = 0;
	public static int levelIndex2 = 0;
	public static boolean hasExtraPack = true;

	public static TextureRegion[] heroFrames;
	public static TextureRegion[] enemyFrames;
	public static TextureRegion[] bulletFrames;
	public static TextureRegion[] coinFrames;
	public static TextureRegion[] powerupFrames;
	public static Music bgMusic;
	public static Sound[] sounds;
	public static AssetManager assetManager;
	public static TextureAtlas atlas;
	public static TextureRegion[][] gridFrames2d;
	public static TextureRegion[] menuFrames;
	public static TextureRegion[] bFrames;
	public static TextureRegion[] dFrames;
	public static TextureRegion[] eFrames;
	public static TextureRegion[] fFrames;
	public static TextureRegion[] mFrames;
	public static int[] levelFlags = new int[4];
	public static int[] counts = new int[5];
	public static String currentName;
	public static int scoreValue;
	public static void playMusic() {
		if(GameData.soundOn) {
			if (bgMusic != null)
				bgMusic.play();
		}
	}
	public static void pauseMusic() {
		if(bgMusic != null)
		bgMusic.pause();
	}
	public static void stopEffect() {
		// sounds must already hold at least five entries, or this throws. The guard reads musicOn
		// while playMusic checks soundOn.
		if(GameData.musicOn)
		sounds[4].stop();
	}

	/**
	 * A null string returns false without touching keywords. A match anywhere in the string
	 * counts, so the first keyword found ends the search.
	 */
	public static boolean containsKeyword(String string) {
		if(string != null)
			for (int i = 0; i < keywords.length; i++) {
				if (string.indexOf(keywords[i]) >= 0)
					return true;
			}
		return false;
	}

	public static void runOnMainThread() {
		// Hands IconLoader to Gdx.app.postRunnable, which runs it on the render thread at a later
		// frame, not before this returns.
		Gdx.app.postRunnable(new IconLoader());
	}
	public static void tryUnlockLevel() {
		// The flag index is speedLevel * 2 + levelIndex2, so levelIndex2 is expected to be 0 or 1.
		// For example, speedLevel 1 and levelIndex2 1 read levelFlags[3]. Values that give an
		// index outside 0..3 throw, because levelFlags has four slots.
		if (levelFlags[speedLevel * 2 + levelIndex2] == 0) {
			MainGame.assets.selectIndex(speedLevel * 2 + levelIndex2);
		} else {
			GameAssets.scoreValue = 10;
		}
	}
	
	public static void resetTaskCounts() {
		for (int i=0; i< counts.length; i++) {
			counts[i] = 0;
		}
	}
	
	public static void flushTasks() {
		for (int i=0; i< counts.length; i++) {
			// Only positive counts are passed on, so zero and negative entries are skipped. The
			// loop index becomes the task slot.
			if (counts[i] > 0)
				GameData.base.changeTask(0, i, counts[i]);
		}
	}
	
	/**
	 * Each pack must already be loaded in assetManager, or get throws. atlas is reassigned per
	 * pack and ends pointing at the last one read.
	 */
	private static void loadTextures() {
		atlas = assetManager.get("res/vs/vsb.pack", TextureAtlas.class);
		bFrames = new TextureRegion[7];
		for (int i = 0; i < bFrames.length; i++) {
			// Sprite names are 1-based while array slots are 0-based. A name missing from the
			// atlas makes createSprite return null, and the TextureRegion constructor then fails.
			bFrames[i] = new TextureRegion(atlas.createSprite("b" + (i + 1)));
			bFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsd.pack", TextureAtlas.class);
		dFrames = new TextureRegion[60];
		// Pairs fill the 60 slots. For example, i = 4 puts "d5" in slot 8 and "d5a" in slot 9, so
		// 30 base names are used.
		for (int i = 0; i < dFrames.length / 2; i++) {
			dFrames[i * 2] = new TextureRegion(atlas.createSprite("d"
					+ (i + 1)));
			dFrames[i * 2].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			dFrames[i * 2 + 1] = new TextureRegion(
					atlas.createSprite("d" + (i + 1) + "a"));
			dFrames[i * 2 + 1].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vse.pack", TextureAtlas.class);
		eFrames = new TextureRegion[4];
		for (int i = 0; i < eFrames.length; i++) {
			eFrames[i] = new TextureRegion(atlas.createSprite("e" + (i + 1)));
			eFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsf.pack", TextureAtlas.class);
		fFrames = new TextureRegion[14];
		for (int i = 0; i < fFrames.length; i++) {
			// Slots 12 and 13 take the variants "f3a" and "f4a" in place of "f13" and "f14".
			if (i == 12)
				fFrames[i] = new TextureRegion(atlas.createSprite("f3a"));
			else if (i == 13)
				fFrames[i] = new TextureRegion(atlas.createSprite("f4a"));
			else
				fFrames[i] = new TextureRegion(atlas.createSprite("f" + (i + 1)));
			fFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsm.pack", TextureAtlas.class);
		mFrames = new TextureRegion[9];
		for (int i = 0; i < mFrames.length; i++) {
			mFrames[i] = new TextureRegion(atlas.createSprite("m" + (i + 1)));
			mFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsq.pack", TextureAtlas.class);
		heroFrames = new TextureRegion[11];
		for (int i = 0; i < heroFrames.length; i++) {
			heroFrames[i] = new TextureRegion(atlas.createSprite("q" + (i + 1)));
			heroFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsr.pack", TextureAtlas.class);
		enemyFrames = new TextureRegion[60];
		for (int i = 0; i < enemyFrames.length; i++) {
			enemyFrames[i] = new TextureRegion(atlas.createSprite("r" + (i + 1)));
			enemyFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vss.pack", TextureAtlas.class);
		bulletFrames = new TextureRegion[32];
		for (int i = 0; i < bulletFrames.length; i++) {
			bulletFrames[i] = new TextureRegion(atlas.createSprite("s" + (i + 1)));
			bulletFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsv.pack", TextureAtlas.class);
		coinFrames = new TextureRegion[38];
		for (int i = 0; i < coinFrames.length; i++) {
			coinFrames[i] = new TextureRegion(atlas.createSprite("v" + (i + 1)));
			coinFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsy.pack", TextureAtlas.class);
		powerupFrames = new TextureRegion[4];
		for (int i = 0; i < powerupFrames.length; i++) {
			powerupFrames[i] = new TextureRegion(atlas.createSprite("y" + (i + 1)));
			powerupFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		
		gridFrames2d = new TextureRegion[5][11];
		for (int i = 0; i < 5; i++) {
			atlas = assetManager.get("res/star/star" + (i+ 1) +".pack", TextureAtlas.class);
			// Row i reads star(i+1).pack, and its names start at "t0", unlike the 1-based packs
			// above.
			for (int j = 0; j < gridFrames2d[0].length; j++) {
				gridFrames2d[i][j] = new TextureRegion(
						atlas.createSprite("t" + j));
				gridFrames2d[i][j].getTexture().setFilter(TextureFilter.Linear,
						TextureFilter.Linear);
			}
		}
		
		// menuFrames stays null unless hasExtraPack is set, so readers must check it first.
		if (hasExtraPack) {
			atlas = assetManager.get("res/vs/vsp.pack", TextureAtlas.class);
			menuFrames = new TextureRegion[16];
			for (int i = 0; i < menuFrames.length; i++) {
				menuFrames[i] = new TextureRegion(atlas.createSprite("p"
						+ (i + 1)));
				menuFrames[i].getTexture().setFilter(TextureFilter.Linear,
						TextureFilter.Linear);
			}
		}
	}
}
