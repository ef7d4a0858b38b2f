package com.fh.tangguo;

import static org.junit.Assert.*;

import com.badlogic.gdx.Input.Keys;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.GameScreen;
import com.fh.tangguo.screen.MenuScreen;
import com.fh.tangguo.ui.GameBoard;
import com.fh.tangguo.ui.StarSprite;
import com.xiaomi.gamecenter.sdk.e;


import org.junit.Test;

/** Offline play from the menu's single-player button: levels, tools, pause, star packs. */
public class OfflinePlayTest extends LauncherTestBase {
	GameScreen screen;
	GameBoard board;

	@Test
	public void levelPlayedByTappingGroupsMovesOnToNextLevel() throws Exception {
		// Set on the game thread before the level starts. The assertion at the end expects the
		// hi-score to become 1545.
		onGame(() -> GameData.score = 0);
		startOffline();
		// col 0: a pair under a single; col 1: five of one kind; col 2: two singles
		setBoard(new int[][] {{0, 0, 1}, {2, 2, 2, 2, 2}, {3, 4}});
		tapTile(0, 2); // a lone fruit is no group: two taps leave it
		tapTile(0, 2);
		assertEquals(1, tiles()[0][2].starType);
		tapTile(0, 1);
		// A group of n scores n * n * 5: 2 gives 20 here, and 5 gives 125 below.
		assertEquals(2, field(board.getComboLabel(), "leftValue"));
		assertEquals(20, field(board.getComboLabel(), "rightValue"));
		tapTile(1, 4); // another group replaces the selection
		assertEquals(5, field(board.getComboLabel(), "leftValue"));
		assertEquals(125, field(board.getComboLabel(), "rightValue"));
		tapTile(1, 0);
		waitUntil(() -> board.getScore() == 125 && board.isAllSettled(), 5000);
		assertEquals(3, tiles()[1][0].starType); // the emptied column closed
		assertEquals(4, tiles()[1][1].starType);
		assertEquals(-1, tiles()[2][0].starType);
		tapTile(0, 0);
		tapTile(0, 1);
		// 125 + 20 = 145.
		waitUntil(() -> board.getScore() == 145 && board.isFinished(), 5000);
		assertEquals(1, tiles()[0][0].starType); // the lone fruit fell
		// three left over: (10 - 3) * 200 bonus, 1545 >= 1000, so level 2 and its intro
		waitUntil(() -> screen.state == 1, 20000);
		// 145 + 1400 bonus = 1545.
		assertEquals(1545, board.getScore());
		assertEquals(2, board.getLevel());
		assertEquals(2000, board.getTargetScore());
		assertEquals(1545, GameData.score);
	}

	@Test
	public void boardWithNoGroupLeftEndsWithBonusAndGameOver() throws Exception {
		onGame(() -> GameData.score = 300);
		startOffline();
		// No two equal fruits touch, so no group exists and the level ends at once.
		setBoard(new int[][] {{0, 1, 0}, {1, 0, 1}, {0, 1, 0}});
		// nine left over: 200 bonus, short of 1000: game over, the banner, the hi-score kept
		waitUntil(() -> (int) field(screen, "gameOverState") == 2, 20000);
		assertEquals(200, board.getScore());
		assertEquals(false, field(board.getSparks()[0], "hidden"));
		assertEquals(false, field(board.getSparks()[0], "positive"));
		// 200 is below the 300 already held, so the hi-score stays.
		assertEquals(300, GameData.score);
		waitUntil(() -> server.missions().get(0).getString("state").equals("成功"), 5000);
		tap(240, 400);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void swapAndWandCostStars() throws Exception {
		// Swap costs 5 (20 to 15) and wand costs 6 (15 to 9).
		onGame(() -> GameData.star = 20);
		startOffline();
		int[] before = counts();
		tap(77, 750); // swap
		waitUntil(board::isAllSettled, 5000);
		// A swap only reorders, so the count of each type is unchanged.
		assertArrayEquals(before, counts());
		assertEquals(15, GameData.star);
		tap(190, 750); // wand: a fruit is targeted
		assertTrue(board.isToolMode());
		// A column other than the wand's current one, so the first tap moves the wand instead of
		// removing.
		int col = (int) field(board, "toolColumn") == 4 ? 5 : 4;
		tapTile(col, 0); // moves the wand to this fruit
		assertEquals(col, field(board, "toolColumn"));
		int left = columnCount(col);
		tapTile(col, 0); // and removes it
		// A single fruit removed by the wand scores 5.
		waitUntil(() -> board.getScore() == 5 && board.isAllSettled(), 5000);
		assertEquals(left - 1, columnCount(col));
		assertFalse(board.isToolMode());
		assertEquals(9, GameData.star);
	}

	@Test
	public void pauseFromBackKeyAndButtonThenQuit() throws Exception {
		startOffline();
		key(Keys.BACK);
		assertTrue(screen.panelShown);
		// Lets the panel finish moving in before its buttons are tapped.
		Thread.sleep(400);
		tap(240, 800 - 395); // resume
		assertFalse(screen.panelShown);
		tap(442, 35); // pause button
		assertTrue(screen.panelShown);
		Thread.sleep(400);
		boolean music = GameData.musicOn, sound = GameData.soundOn;
		tap(125, 530);
		tap(240, 530);
		assertEquals(!music, GameData.musicOn);
		assertEquals(!sound, GameData.soundOn);
		// These statics are not reset between tests, so they are put back here.
		GameData.musicOn = music;
		GameData.soundOn = sound;
		tap(355, 530); // quit
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void starPackPaidAddsStarsUnpaidNone() throws Exception {
		onGame(() -> GameData.star = 0);
		startOffline();
		tap(77, 750); // swap with no stars opens the star packs
		assertTrue(screen.panelShown);
		Thread.sleep(400);
		tap(370, 203); // 30 stars: the store answers unpaid
		waitUntil(() -> server.seen.contains("buy.do"), 5000);
		Thread.sleep(300);
		idle();
		assertEquals(0, GameData.star);
		// Switched only for the second purchase. finally puts it back whatever the outcome.
		e.payResult = 0;
		try {
			tap(370, 203);
			waitUntil(() -> GameData.star == 30, 5000);
		} finally {
			e.payResult = -18003;
		}
	}

	private void startOffline() throws Exception {
		waitForMenu();
		// Read on the game thread. The button's stage bottom is 270 from the top, so a height of
		// 80 taps y = 800 - 270 - 40 = 490.
		int h = onGame(() -> GameAssets.oRegions[11].getRegionHeight());
		Thread.sleep(300);
		tap(240, 800 - 270 - h / 2);
		waitUntil(() -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).state == 1, 10000);
		screen = (GameScreen) game.getScreen();
		board = screen.playerBoard;
		assertEquals(1, board.getLevel());
		assertEquals(1000, board.getTargetScore());
		// The board must be idle at state 3 before a test rewrites its tiles.
		waitUntil(() -> screen.state == 3 && board.isAllSettled(), 10000);
	}

	/** Fruit types by column from the bottom; every other cell empty. */
	private void setBoard(int[][] columns) throws Exception {
		onGame(() -> {
			StarSprite[][] tiles = tiles();
			for (int c = 0; c < tiles.length; c++)
				for (int r = 0; r < tiles[c].length; r++)
					tiles[c][r].starType = c < columns.length && r < columns[c].length ? columns[c][r] : -1;
		});
	}

	private int[] counts() throws Exception {
		return onGame(() -> {
			// Fruit types 0 to 9. A higher type would throw ArrayIndexOutOfBoundsException.
			int[] n = new int[10];
			for (StarSprite[] column : tiles())
				for (StarSprite t : column)
					if (t.starType >= 0)
						n[t.starType]++;
			return n;
		});
	}

	private int columnCount(int col) throws Exception {
		return onGame(() -> {
			int n = 0;
			for (StarSprite t : tiles()[col])
				n += t.starType >= 0 ? 1 : 0;
			return n;
		});
	}

	private StarSprite[][] tiles() {
		return (StarSprite[][]) field(board, "tiles");
	}

	private void tapTile(int col, int row) throws Exception {
		// Cells are 48 px, counted from layoutBottom in y-up space: col 2, row 1 taps x = 120, y =
		// 800 - (layoutBottom + 72).
		tap(col * 48 + 24, 800 - (GameAssets.layoutBottom + row * 48 + 24));
	}
}
