package com.fh.tangguo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.branefen.DeviceInfo;
import com.branefen.HttpRequester;
import com.fh.tangguo.android.AndroidLauncher;
import com.fh.tangguo.assets.CacheEntry;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.GameScreen;
import com.xiaomi.gamecenter.sdk.e;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Issue 15: heartbeat, version and activity files, remote avatars, store sign-in before paying. */
public class BackgroundJobsTest extends LauncherTestBase {
	private final String me = "Me" + System.nanoTime() % 100000;
	private final List<File> made = new ArrayList<File>();

	@Before
	public void freshProcess() throws Exception {
		// One Robolectric sandbox serves every test, so statics outlive the test before: GameSdk.init
		// ran once, with the first test's stand-in; the activity image is fetched only while none is
		// held; a disconnect counter at 10 or a set battle result freezes the game stage.
		Method url = HttpRequester.class.getDeclaredMethod("setBaseUrl", String.class);
		url.setAccessible(true);
		url.invoke(null, server.baseUrl());
		GameAssets.backgroundRegion = null;
		GameAssets.counterD = 0;
		GameAssets.uiOffsetY = 0;
		for (String dir : new String[] { "ver", "act", "img" }) // Gdx.files.local is the working directory
			if (!new File(dir).exists())
				made.add(new File(dir));
	}

	@After
	public void removeLocalFiles() {
		GameAssets.counterD = 0; // the next test's game stage runs
		for (File dir : made)
			for (File f : dir.listFiles() == null ? new File[0] : dir.listFiles())
				f.delete();
		for (File dir : made)
			dir.delete();
	}

	@Test
	public void versionAndActivityFilesLandInVerAndAct() throws Exception {
		byte[] image = Gdx.files.internal("res/di.png").readBytes();
		// the start's version check waits in Android's looper until the test first idles it
		server.putFile("version/a.txt", "one".getBytes(StandardCharsets.UTF_8));
		server.putFile("version/b.txt", "two".getBytes(StandardCharsets.UTF_8));
		server.putFile("activity/act1.png", image);
		server.version = "v" + System.nanoTime();
		waitUntil(() -> server.version.equals(GameData.playerName), 20000); // kept once all are in
		assertEquals("one", new String(Gdx.files.local("ver/a.txt").readBytes(), StandardCharsets.UTF_8));
		assertEquals("two", new String(Gdx.files.local("ver/b.txt").readBytes(), StandardCharsets.UTF_8));

		home(false);
		press(ready("gameStage", "StartButtonListener")); // the activity panel
		waitUntil(() -> GameAssets.backgroundRegion != null, 10000);
		assertArrayEquals(image, Gdx.files.local("act/act1.png").readBytes());
		assertTrue(server.seen.contains("activity.do"));
	}

	@Test
	public void anotherPlayersAvatarIsFetchedOnceIntoImgAndTheCache() throws Exception {
		byte[] icon = Gdx.files.internal("res/di.png").readBytes();
		String name = "av" + System.nanoTime();
		post("saveUser", "{\"uid\":\"rival\",\"name\":\"Rival\",\"iconName\":\"" + name + "\",\"icon\":\""
				+ Base64.getEncoder().encodeToString(icon) + "\"}");
		home(false);
		press(ready("gameStage", "TabButtonListener")); // the rank list, rows for the stand-in's players
		waitUntil(() -> cached(name) != null, 15000);
		assertArrayEquals(icon, Gdx.files.local("img/" + name + ".jpg").readBytes());
		assertSame(cached(name), onGame(() -> GameAssets.findRegion(name))); // what rows and cards draw

		press(ready("gameStage", "TabButtonListener")); // new rows for the same player
		waitUntil(() -> count("rank.do") == 2, 10000);
		pass(1000);
		assertEquals(1, count("getIcon.do")); // neither again nor for the own row's short icon name
	}

	@Test
	public void heartbeatKeepsCounterDownThenShowsDisconnected() throws Exception {
		home(false);
		press(ready("gameStage", "ConfirmButtonListener")); // start a match
		waitUntil(() -> ((GameScreen) game.getScreen()).state == 4, 20000);
		int before = count("reline.do");
		waitUntil(() -> count("reline.do") >= before + 3, 20000);
		assertTrue(GameAssets.counterD <= 1);

		server.stop();
		waitUntil(() -> "您已断线了！".equals(message()), 40000);
		assertTrue(GameAssets.counterD >= 10);
	}

	@Test
	public void purchaseBeforeStoreSignInSignsInThenPays() throws Exception {
		home(true);
		Field userId = AndroidLauncher.class.getDeclaredField("userId");
		userId.setAccessible(true);
		assertEquals(0, userId.getLong(launcher));
		press(ready("dialogStage", "ChoiceListener")); // the home popup's pack
		waitUntil(() -> server.seen.contains("buy.do"), 10000);
		assertEquals(e.accountId, userId.getLong(launcher));
		assertEquals("hhlb001_.", server.orders().values().iterator().next().getString("item"));
		pass(1000);
		assertEquals(1, count("buy.do")); // unpaid: no order report, nothing delivered
		assertFalse(server.seen.contains("buyMoney.do"));
	}

	/** Own profile on the stand-in; menu, online, the day's sign-in claimed, home; popup left open or closed. */
	private void home(boolean keepPopup) throws Exception {
		post("saveUser", "{\"uid\":\"" + DeviceInfo.uniqueId + "\",\"name\":\"" + me + "\"}");
		waitForMenu();
		waitUntil(() -> me.equals(GameData.base.name), 10000);
		press(ready("mainStage", "LoginClickListener"));
		waitUntil(() -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).state == 0, 10000);
		press(ready("gameStage", "HelpClickListener"));
		press(ready("dialogStage", "ActionButtonListener"));
		waitUntil(() -> ((GameScreen) game.getScreen()).state == 2, 10000);
		Actor close = ready("dialogStage", "PropListener");
		if (!keepPopup)
			press(close);
	}

	private void post(String name, String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/user/" + name + ".do").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
	}

	/** Lets the game run frames (and Android deliver its messages) for a while. */
	private void pass(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		waitUntil(() -> System.currentTimeMillis() > end, millis + 1000);
	}

	private int count(String name) {
		return Collections.frequency(new ArrayList<String>(server.seen), name);
	}

	private static Object cached(String name) {
		CacheEntry entry = (CacheEntry) GameAssets.regionCache.get(name);
		return entry == null ? null : entry.region;
	}

	/** The text of the message the game screen shows, if any. */
	private String message() {
		try {
			return onGame(() -> {
				for (Actor a : stage("dialogStage").getActors())
					if (a.getClass().getSimpleName().equals("TextMessageActor")) {
						Field text = a.getClass().getDeclaredField("text");
						text.setAccessible(true);
						return (String) text.get(a);
					}
				return null;
			});
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	private Stage stage(String field) throws Exception {
		Field f = game.getScreen().getClass().getDeclaredField(field);
		f.setAccessible(true);
		return (Stage) f.get(game.getScreen());
	}

	/** The actor with the named listener on the screen's stage, once it is there and has stopped moving. */
	private Actor ready(String stage, String listener) throws Exception {
		Actor[] found = new Actor[1];
		waitUntil(() -> {
			try {
				found[0] = onGame(() -> {
					Actor a = find(stage(stage).getRoot(), listener);
					return a == null || a.hasActions() ? null : a;
				});
			} catch (Exception ex) {
				found[0] = null;
			}
			return found[0] != null;
		}, 10000);
		return found[0];
	}

	private static Actor find(Actor actor, String listener) {
		for (EventListener l : actor.getListeners())
			if (l.getClass().getSimpleName().equals(listener))
				return actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) {
				Actor a = find(child, listener);
				if (a != null)
					return a;
			}
		return null;
	}

	/** A tap on the actor's middle through the screen's own input processor (headless input keeps none). */
	private void press(Actor actor) throws Exception {
		onGame(() -> {
			Vector2 at = actor.getStage().stageToScreenCoordinates(
					actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			InputProcessor input = (InputProcessor) game.getScreen();
			input.touchDown((int) at.x, (int) at.y, 0, 0);
			input.touchUp((int) at.x, (int) at.y, 0, 0);
		});
	}
}
