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
	public static int[][] starGrid = new int[10][10];
	public static int curScore = 0;
	public static int level = 1;
	public static Array listOne = new Array();
	public static Array listTwo = new Array();
	public static Array listThree = new Array();
	public static Array listFour = new Array();
	public static Array listFive = new Array();
	public static Array listSix = new Array();
	public static int czTimes = 5;
	public static int startScores = 0;
	public static Array mailList = new Array();
	public static String playerName = "";

	public static void load() {
		mailList.clear();
		for (int i = 0; i <= 0; ++i) {
			final BeanMail comm = new BeanMail();
			mailList.add((Object) comm);
		}
		final Preferences _Pre = Gdx.app.getPreferences("");
		star = _Pre.getInteger("star", star);
		score = _Pre.getInteger("score", score);
		czTimes = _Pre.getInteger("czTimes", czTimes);
		startScores = _Pre.getInteger("startScores", startScores);
		level = _Pre.getInteger("", level);
		curScore = _Pre.getInteger("curScore", curScore);
		soundOn = _Pre.getBoolean("", soundOn);
		musicOn = _Pre.getBoolean("", musicOn);
		saveEnabled = _Pre.getBoolean("isSave", saveEnabled);
		vibrateOn = _Pre.getBoolean("", vibrateOn);
		tipsOn = _Pre.getBoolean("", tipsOn);
		vibrateOn = true;
		playerName = _Pre.getString("", playerName);
		for (int m = 0; m < starGrid.length; ++m) {
			for (int n = 0; n < starGrid[m].length; ++n) {
				starGrid[m][n] = _Pre.getInteger("star" + (m * 10 + n),
						starGrid[m][n]);
			}
		}
	}

	public static void addStars(final int n) {
		star += n;
		save();
	}

	public static synchronized void save() {
		final Preferences _p = Gdx.app.getPreferences("");
		_p.putBoolean("", soundOn);
		_p.putBoolean("", musicOn);
		_p.putBoolean("isSave", saveEnabled);
		_p.putBoolean("", vibrateOn);
		_p.putBoolean("", tipsOn);
		_p.putInteger("star", star);
		_p.putInteger("score", score);
		_p.putInteger("", level);
		_p.putInteger("curScore", curScore);
		_p.putInteger("czTimes", czTimes);
		_p.putInteger("startScores", startScores);
		_p.putString("", playerName);
		for (int m = 0; m < starGrid.length; ++m) {
			for (int n = 0; n < starGrid[m].length; ++n) {
				_p.putInteger("star" + (m * 10 + n), starGrid[m][n]);
			}
		}
		_p.flush();
	}
}
