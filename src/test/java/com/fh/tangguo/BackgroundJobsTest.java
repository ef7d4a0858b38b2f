package com.fh.tangguo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.branefen.DeviceInfo;
import com.fh.tangguo.assets.CacheEntry;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.GameScreen;
import com.xiaomi.gamecenter.sdk.e;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;

/** Issue 15: heartbeat, version and activity files, remote avatars, store sign-in before paying. */
public class BackgroundJobsTest extends LauncherTestBase {
	/**
	 * The suffix differs from run to run, so the wait on GameData.base.name cannot pass on a name
	 * left by an earlier test.
	 */
	private final String me = "Me" + System.nanoTime() % 100000;

	@Test
	public void versionAndActivityFilesLandInVerAndAct() throws Exception {
		byte[] image = Gdx.files.internal("res/di.png").readBytes();
		// the start's version check waits in Android's looper until the test first idles it
		server.putFile("version/a.txt", "one".getBytes(StandardCharsets.UTF_8));
		server.putFile("version/b.txt", "two".getBytes(StandardCharsets.UTF_8));
		server.putFile("activity/act1.png", image);
		// The version string is fresh, so the wait below passes only once the game has stored this
		// exact value.
		server.version = "v" + System.nanoTime();
		waitUntil(() -> server.version.equals(GameData.dataVersion), 20000); // kept once all are in
		assertEquals("one", new String(Gdx.files.local("ver/a.txt").readBytes(), StandardCharsets.UTF_8));
		assertEquals("two", new String(Gdx.files.local("ver/b.txt").readBytes(), StandardCharsets.UTF_8));

		home(false);
		tap(find(game.getScreen(), "gameStage", "ActivityClickListener")); // the activity panel
		waitUntil(() -> GameAssets.backgroundRegion != null, 10000);
		assertArrayEquals(image, Gdx.files.local("act/act1.png").readBytes());
		assertTrue(server.seen.contains("activity.do"));
	}

	@Test
	public void anotherPlayersAvatarIsFetchedOnceIntoImgAndTheCache() throws Exception {
		byte[] icon = Gdx.files.internal("res/di.png").readBytes();
		String name = "av" + System.nanoTime();
		post("saveUser", JSON.parseObject("{\"uid\":\"rival\",\"name\":\"Rival\",\"iconName\":\"" + name + "\",\"icon\":\""
				+ Base64.getEncoder().encodeToString(icon) + "\"}"));
		home(false);
		tap(find(game.getScreen(), "gameStage", "TabButtonListener")); // the rank list, rows for the stand-in's players
		waitUntil(() -> cached(name) != null, 15000);
		assertArrayEquals(icon, Gdx.files.local("img/" + name + ".jpg").readBytes());
		assertSame(cached(name), onGame(() -> GameAssets.findRegion(name))); // what rows and cards draw

		tap(find(game.getScreen(), "gameStage", "TabButtonListener")); // new rows for the same player
		// The second rank request means the new rows exist before icon fetches are counted.
		waitUntil(() -> count("rank.do") == 2, 10000);
		// This gives a late second fetch time to arrive before the count is checked.
		pass(1000);
		assertEquals(1, count("getIcon.do")); // neither again nor for the own row's short icon name
	}

	@Test
	public void heartbeatKeepsCounterDownThenShowsDisconnected() throws Exception {
		home(false);
		tap(find(game.getScreen(), "gameStage", "ConfirmButtonListener")); // start a match
		waitUntil(() -> ((GameScreen) game.getScreen()).state == 4, 20000);
		int before = count("reline.do");
		// Three heartbeats are answered while connected. At most one ping may be outstanding at
		// any moment.
		waitUntil(() -> count("reline.do") >= before + 3, 20000);
		assertTrue(GameAssets.unansweredPings <= 1);

		// With the server gone, every ping goes unanswered. By the time the message shows, at
		// least ten have been counted.
		server.stop();
		waitUntil(() -> "您已断线了！".equals(message()), 40000);
		assertTrue(GameAssets.unansweredPings >= 10);
	}

	@Test
	public void purchaseBeforeStoreSignInSignsInThenPays() throws Exception {
		home(true);
		// No store sign-in has happened yet, so the launcher's userId is still 0.
		assertEquals(0, (long) (Long) field(launcher, "userId"));
		tap(find(game.getScreen(), "dialogStage", "PackBuyListener")); // the home popup's pack
		waitUntil(() -> server.seen.contains("buy.do"), 10000);
		// Tapping the pack signed in first, so userId now holds e.accountId before buy.do is sent.
		assertEquals(e.accountId, (long) (Long) field(launcher, "userId"));
		assertEquals("hhlb001_.", server.orders().values().iterator().next().getString("item"));
		pass(1000);
		assertEquals(1, count("buy.do")); // unpaid: no order report, nothing delivered
		assertFalse(server.seen.contains("buyMoney.do"));
	}

	/** Own profile on the stand-in; menu, online, the day's sign-in claimed, home; popup left open or closed. */
	private void home(boolean keepPopup) throws Exception {
		// The profile is saved under the device's unique id, so the game loads it as its own.
		post("saveUser", JSON.parseObject("{\"uid\":\"" + DeviceInfo.uniqueId + "\",\"name\":\"" + me + "\"}"));
		waitForMenu();
		waitUntil(() -> me.equals(GameData.base.name), 10000);
		tap(find(game.getScreen(), "mainStage", "OnlineModeListener"));
		waitUntil(() -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).state == 0, 10000);
		tap(find(game.getScreen(), "gameStage", "SignInClaimListener"));
		tap(find(game.getScreen(), "dialogStage", "ActionButtonListener"));
		waitUntil(() -> ((GameScreen) game.getScreen()).state == 2, 10000);
		Actor close = find(game.getScreen(), "dialogStage", "PopupCloseListener");
		// The close actor is looked up even when it is kept, so the popup is known to be showing
		// in both cases.
		if (!keepPopup)
			tap(close);
	}

	/** Lets the game run frames (and Android deliver its messages) for a while. */
	private void pass(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// The timeout is a second longer than the wait, so the condition turns true before
		// waitUntil gives up.
		waitUntil(() -> System.currentTimeMillis() > end, millis + 1000);
	}

	private int count(String name) {
		// A name seen twice counts twice. The count is taken over a copy of the list.
		return Collections.frequency(new ArrayList<String>(server.seen), name);
	}

	private static Object cached(String name) {
		CacheEntry entry = (CacheEntry) GameAssets.regionCache.get(name);
		// This is null until the avatar is cached, which is what the waits poll for.
		return entry == null ? null : entry.region;
	}

	/** The text of the message the game screen shows, if any. */
	private String message() {
		try {
			// The stage is walked on the game's thread, where its actors are changed.
			return onGame(() -> {
				for (Actor a : ((Stage) field(game.getScreen(), "dialogStage")).getActors())
					if (a.getClass().getSimpleName().equals("TextMessageActor"))
						return (String) field(a, "text");
				return null;
			});
		} catch (Exception ex) {
			// Checked exceptions are rethrown unchecked, so message() needs no throws clause.
			throw new RuntimeException(ex);
		}
	}
}
