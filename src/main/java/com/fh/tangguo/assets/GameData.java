/*
 * Holds the game's settings and progress as static fields that the whole program shares, and
 * copies them to and from libGDX Preferences. load reads each stored value and falls back to the
 * field's current value when a key is missing; it also rebuilds the mail list. save writes the
 * same values and flushes them. addStars changes the star count and saves at once.
 */
package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.bean.BeanMail;

public final class GameData {
	public static boolean saveEnabled = false;
	public static BeanBase base = new BeanBase();
	public static boolean soundOn = true;
	public static boolean musicOn = true;
	public static boolean vibrateOn = true;
	public static boolean tipsOn = true;
	public static int star = 10;
	public static int score = 0;
	/**
	 * A ten by ten grid whose cells are stored under keys built from the row-major index, so cell
	 * [2][3] uses key star23 and stays apart from the plain star key.
	 */
	public static int[][] starGrid = new int[10][10];
	public static int curScore = 0;
	public static int level = 1;
	public static Array listOne = new Array();
	public static Array listTwo = new Array();
	public static Array listThree = new Array();
	public static Array listFour = new Array();
	public static Array chatList = new Array();
	public static Array fileList = new Array();
	public static int czTimes = 5;
	public static int startScores = 0;
	public static Array mailList = new Array();
	public static String dataVersion = "";

	public static void load() {
		mailList.clear();
		// Resets the mail list to exactly one fresh BeanMail, because the loop body runs once.
		for (int i = 0; i <= 0; ++i) {
			final BeanMail mail = new BeanMail();
			mailList.add(mail);
		}
		final Preferences prefs = Gdx.app.getPreferences("");
		star = prefs.getInteger("star", star);
		score = prefs.getInteger("score", score);
		czTimes = prefs.getInteger("czTimes", czTimes);
		startScores = prefs.getInteger("startScores", startScores);
		level = prefs.getInteger("", level);
		curScore = prefs.getInteger("curScore", curScore);
		soundOn = prefs.getBoolean("", soundOn);
		musicOn = prefs.getBoolean("", musicOn);
		saveEnabled = prefs.getBoolean("isSave", saveEnabled);
		vibrateOn = prefs.getBoolean("", vibrateOn);
		tipsOn = prefs.getBoolean("", tipsOn);
		// Vibration ends up on after every load, whatever value was stored.
		vibrateOn = true;
		dataVersion = prefs.getString("", dataVersion);
		for (int m = 0; m < starGrid.length; ++m) {
			for (int n = 0; n < starGrid[m].length; ++n) {
				starGrid[m][n] = prefs.getInteger("star" + (m * 10 + n),
						starGrid[m][n]);
			}
		}
	}

	/**
	 * Callers spend stars by passing a negative n, as the shuffle skill does after it checks the
	 * balance.
	 */
	public static void addStars(final int n) {
		star += n;
		save();
	}

	/**
	 * synchronized, so two save calls never interleave their writes to the same Preferences.
	 */
	public static synchronized void save() {
		final Preferences prefs = Gdx.app.getPreferences("");
		prefs.putBoolean("", soundOn);
		prefs.putBoolean("", musicOn);
		prefs.putBoolean("isSave", saveEnabled);
		prefs.putBoolean("", vibrateOn);
		prefs.putBoolean("", tipsOn);
		prefs.putInteger("star", star);
		prefs.putInteger("score", score);
		prefs.putInteger("", level);
		prefs.putInteger("curScore", curScore);
		prefs.putInteger("czTimes", czTimes);
		prefs.putInteger("startScores", startScores);
		prefs.putString("", dataVersion);
		for (int m = 0; m < starGrid.length; ++m) {
			for (int n = 0; n < starGrid[m].length; ++n) {
				prefs.putInteger("star" + (m * 10 + n), starGrid[m][n]);
			}
		}
		// Nothing written above reaches storage until this flush.
		prefs.flush();
	}
}
