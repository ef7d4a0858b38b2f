package com.fh.tangguo;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.screen.GameScreen;
import com.xiaomi.gamecenter.sdk.e;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;

/** Issue 13: the home's shop, tasks, star upgrade, badges and VIP, online against the stand-in. */
public class HomeJobsTest extends LauncherTestBase {
	GameScreen screen;
	/** Left edge of the panels (screenWidth / 2 - panel width / 2). */
	int px;
	final List<String> drawn = new CopyOnWriteArrayList<>();

	@After
	public void unpaid() {
		// Tests that need a paid purchase set payResult to 0 themselves. This restores -18003,
		// which the unpaid checks rely on.
		e.payResult = -18003;
	}

	/** A saved player taps the online button, signs in and reaches the home. */
	void goHome() throws Exception {
		waitForMenu();
		BeanBase before = GameData.base;
		onGame(() -> {
			// the text the game draws is kept in drawn
			BitmapFont f = GameAssets.font;
			// The subclass keeps the same glyph data and regions, so text looks the same while
			// every drawn string is recorded.
			GameAssets.font = new BitmapFont(f.getData(), f.getRegions(), f.usesIntegerPositions()) {
				public GlyphLayout draw(Batch b, CharSequence s, float x, float y) {
					drawn.add(s.toString());
					return super.draw(b, s, x, y);
				}
				public GlyphLayout draw(Batch b, CharSequence s, float x, float y, float w, int align, boolean wrap) {
					drawn.add(s.toString());
					return super.draw(b, s, x, y, w, align, wrap);
				}
			};
			// Uploading replaces GameData.base, so the wait checks for a new object as well as the
			// name.
			MainGame.api.uploadProfile("{\"name\":\"Tester\",\"sex\":0,\"prov\":1,\"sign\":\"hi\",\"iconName\":\"0\"}", "0");
		});
		waitUntil(() -> GameData.base != before && "Tester".equals(GameData.base.name), 10000);
		// 240 is half the 480-wide stage. A panel 400 wide would give px = 40.
		px = 240 - GameAssets.tRegions[1].getRegionWidth() / 2;
		Thread.sleep(500); // the menu's buttons slide in
		press(240, 359 + 40); // online
		waitUntil(() -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).state == 0, 10000);
		screen = (GameScreen) game.getScreen();
		Thread.sleep(300);
		press(125 + 115, 100 + 35); // sign-in claim
		waitUntil(() -> GameData.base.loginNum == -1, 10000);
		Thread.sleep(1000);
		press(125 + 115, 235 + 35); // close the sign-in gift
		waitUntil(() -> screen.state == 2, 10000);
		Thread.sleep(1000);
		press(445, 772); // close the gift pack offer the home opens
		Thread.sleep(300);
	}

	/** A paid coin pack delivered as the game does it (buyMoney 4): 20000 coins. */
	void coins() throws Exception {
		int money = GameData.base.money;
		onGame(() -> MainGame.api.buyItem(4));
		waitUntil(() -> GameData.base.money > money, 10000);
	}

	/** A tap at stage coordinates (y up). */
	void press(float x, float y) throws Exception {
		// Stage y counts up from the bottom of the 800-high screen, while taps count down, so
		// stage y 42 becomes 758.
		tap((int) x, (int) (800 - y));
		Thread.sleep(100);
		idle();
	}

	/** A swipe to the left across the open panel, then the frames of the slide. */
	void swipeLeft() throws Exception {
		onGame(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			// Events go straight to the input processor on the game's thread. The 200-pixel drag
			// to the left turns the panel's page.
			input.touchDown(400, 400, 0, 0);
			input.touchDragged(300, 400, 0);
			input.touchDragged(200, 400, 0);
			input.touchUp(200, 400, 0, 0);
		});
		Thread.sleep(1000);
		idle();
	}

	/** The close button of a notice, once it has slid in. */
	void closeNotice() throws Exception {
		Thread.sleep(400);
		press(125 + 115, 235 + 35);
	}

	void homeButton(int i) throws Exception {
		// Bottom buttons are centred 96 apart from x 51: button 1 at 147, button 4 at 435.
		press(i * 96 + 51, 42);
		Thread.sleep(800);
		idle();
	}

	@Test
	public void shopBuysPropForCoinsOnItsSecondPage() throws Exception {
		goHome();
		coins();
		homeButton(1);
		press(445, 772); // close the pack offer the shop opens
		int money = GameData.base.money, swaps = GameData.base.proNum[0];
		swipeLeft();
		press(px + 320, 200 + 337 + 35); // row 0 of the prop page: Swap
		waitUntil(() -> GameData.base.proNum[0] != swaps, 10000);
		assertEquals(swaps + 5, GameData.base.proNum[0]);
		assertEquals(money - 2000, GameData.base.money); // 5 Swap for 2000 (sc.txt)
	}

	@Test
	public void moneyPackCreditsOnlyWhenPaid() throws Exception {
		goHome();
		homeButton(1);
		press(445, 772);
		int money = GameData.base.money;
		press(px + 320, 200 + 337 - 106 + 35); // row 1: 60000 coins, unpaid
		waitUntil(() -> server.orders().size() == 1, 10000);
		Thread.sleep(1000);
		idle();
		assertEquals(money, GameData.base.money);
		assertFalse(server.seen.contains("buyMoney.do"));
		e.payResult = 0;
		press(px + 320, 200 + 337 - 106 + 35);
		waitUntil(() -> GameData.base.money != money, 10000);
		assertEquals(money + 60000, GameData.base.money);
		assertEquals(2, server.orders().size());
	}

	@Test
	public void tasksFinishNowThenClaimOnce() throws Exception {
		goHome();
		coins();
		homeButton(2);
		press(125 + 115, 90 + 35); // claim: not all done yet, nothing asked
		int money = GameData.base.money;
		press(px + 20 + 350, 363 - 90 + 45); // row 1 (task 6, 2 of 1) is done: nothing to finish
		// i takes only 0 and 2, the two unfinished rows. Each finish costs 200, so the expected
		// money drops by 200 per row.
		for (int i = 0, left = money; i < 3; i += 2) {
			final int after = left -= 200; // tasks 0 and 13 of rw.txt cost 200
			press(px + 20 + 350, 363 - i * 90 + 45); // finish now
			waitUntil(() -> GameData.base.money == after, 10000);
		}
		// Only two finish requests: the tap on the row already done sent none.
		assertEquals(2, server.seen.stream().filter("upTaskSta.do"::equals).count());
		for (int i = 0; i < 3; i++) // each at its target
			assertTrue(Tables.instance.taskTable.isAtLeast(GameData.base.taskSta[i * 3], GameData.base.taskSta[i * 3 + 1], GameData.base.taskSta[i * 3 + 2]));
		int swaps = GameData.base.proNum[0];
		press(125 + 115, 90 + 35); // claim
		waitUntil(() -> GameData.base.taskCon[1] < 0, 10000); // claimed: 5 Swap, 2 Juice, 2 Lock
		assertEquals(swaps + 5, GameData.base.proNum[0]);
		press(125 + 115, 90 + 35); // no second claim
		Thread.sleep(500);
		// Only one claim reaches the server; the second tap after claiming sends nothing.
		assertEquals(1, server.seen.stream().filter("getTaskCon.do"::equals).count());
	}

	@Test
	public void fruitClearedInPlayCountsOnReturnHome() throws Exception {
		// The counts are static and outlive the test, so they are reset in finally even if the
		// wait fails.
		GameAssets.addCount(0, 5); // five fruits of kind 1 cleared, as GameBoard counts them
		try {
			goHome(); // the home passes the counts on: task 0 (kind 1) from 1 to 6
			waitUntil(() -> GameData.base.taskSta[1] == 6, 10000);
		} finally {
			GameAssets.resetTaskCounts();
		}
	}

	@Test
	public void starUpgradeRaisesLevelForCoins() throws Exception {
		goHome();
		homeButton(3);
		press(445, 772); // close the pack offer the panel opens
		int level = GameData.base.starLvl[2];
		press(2 * 80 + 58 + 30, 620 + 30); // choose fruit type 2
		press(2 * 80 + 58 + 30, 500 - 72 + 30); // its second skin
		waitUntil(() -> GameData.base.starIndex[2] == 1, 10000);
		drawn.clear();
		press(210 + 75, 90 + 30); // upgrade with the sign-in's 500 coins (dl.txt day 1): 16 x 500 (cs.txt) needed
		// The notice asks for level * 500 coins, so it names the level before the upgrade.
		waitUntil(() -> drawn.contains("\u91d1\u5e01\u4e0d\u8db3,\u9700\u8981\u91d1\u5e01" + level * 500), 5000);
		closeNotice();
		assertFalse(server.seen.contains("upStarLv.do"));
		coins();
		int money = GameData.base.money;
		press(210 + 75, 90 + 30);
		waitUntil(() -> GameData.base.starLvl[2] == level + 1, 10000);
		assertTrue(GameData.base.money < money);
		drawn.clear();
		waitUntil(() -> drawn.contains("5.0%"), 5000); // star score (1+26+17+8+3)/10 - 0.5
	}

	@Test
	public void badgeNoticeTellsRequirement() throws Exception {
		goHome();
		homeButton(4);
		press(px + 25 + 72, 115 + 360 + 95); // badge 0: 0 of 10 wins
		drawn.clear();
		waitUntil(() -> drawn.contains("Win 10 more matches"), 5000);
		closeNotice();
		swipeLeft();
		press(px + 165 + 72, 115 + 180 + 95); // badge 13 on the second page: 40 of 7 days, earned
		drawn.clear();
		waitUntil(() -> drawn.contains("\u5df2\u83b7\u5f97"), 5000);
	}

	@Test
	public void vipBarFollowsMoneyBuy() throws Exception {
		goHome();
		press(51, 110); // VIP
		Thread.sleep(800);
		int bought = GameData.base.moneyBuy;
		e.payResult = 0;
		press(240, 115); // buy
		waitUntil(() -> GameData.base.moneyBuy == bought + 30, 10000); // the 30 yuan pack of sc.txt
		Thread.sleep(300);
		assertEquals(1, GameData.base.vip); // 10 <= moneyBuy < 50 (gz.txt)
		// With moneyBuy 30, the bar is 70 + 1800 / 50 = 106 pixels wide. The integer division
		// drops any remainder.
		assertEquals(70 + GameData.base.moneyBuy * 60 / 50, GameAssets.coinFrames[2].getRegionWidth());
	}
}
