package com.branefen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServerStandIn;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GameSdk's calls against the stand-in server, checking what reaches the listeners. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
	/** Records every answer; a null JSON answer (empty body) is recorded as "empty". */
	static final class Answers implements ResultListener, StatusListener, ByteArrayCallback {
		/**
		 * Thread-safe, so callbacks can add answers from any thread while next polls from the test
		 * thread, in arrival order.
		 */
		final BlockingQueue<Object> queue = new LinkedBlockingQueue<Object>();
		/**
		 * Volatile so the test thread sees the write, whatever thread onPause2 runs on.
		 */
		volatile boolean failed;

		public void onJsonResult(JSONObject o) { queue.add(o == null ? "empty" : o); }
		public void onTextResult(String s) { queue.add(s); }
		public void onBytesResult(byte[] b) { queue.add(b); }
		public void onStart2() {}
		/**
		 * The only status callback that records anything; failedConnectionGivesFailure reads the
		 * flag.
		 */
		public void onPause2() { failed = true; }
		public void onStop2() {}
	}

	private final Answers got = new Answers();
	private GameServerStandIn server;

	@Before
	public void setUp() throws Exception {
		server = new GameServerStandIn(0).start();
		System.setProperty("ipregion.url", server.baseUrl() + "/ip?ip=");
		connect(server.baseUrl());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void connect(String url) {
		// init runs once per class loader; later tests point the SDK at their own server
		if (GameSdk.activity == null)
			GameSdk.init(Robolectric.buildActivity(Activity.class).setup().get(), url);
		else
			HttpRequester.setBaseUrl(url);
		// Points HttpRequester's listener at the same Answers on every connect, including when
		// init was skipped.
		HttpRequester.listener = got;
	}

	private Object next() throws InterruptedException {
		// Up to 400 rounds of at least 25 ms each, roughly ten seconds, before failing with "no
		// answer".
		for (int i = 0; i < 400; i++) {
			// Idling first runs callbacks posted to the main looper, which Robolectric holds until
			// the looper is idled.
			shadowOf(getMainLooper()).idle();
			Object o = got.queue.poll(25, TimeUnit.MILLISECONDS);
			if (o != null)
				return o;
		}
		throw new AssertionError("no answer");
	}

	private JSONObject data() throws InterruptedException {
		// Expects the next answer to be a JSON object with a data field; a String answer such as a
		// failure text would throw ClassCastException.
		return ((JSONObject) next()).getJSONObject("data");
	}

	private void until(BooleanSupplier done) throws InterruptedException {
		// Same budget as next, but done is checked before each round, so a condition that is
		// already true costs no wait; the final assert reports a timeout.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	private void saveProfile() throws InterruptedException {
		GameSdk.reportAvatar("{\"name\":\"Ann\",\"iconName\":\"me.png\"}", "aWNvbg==", got);
		assertEquals(0, ((JSONObject) next()).getIntValue("code"));
	}

	@Test
	public void registersDeviceAndKeepsProfile() throws Exception {
		until(() -> server.devices().containsKey(DeviceInfo.uniqueId));
		// neither the placeholder MAC that Android 6+ gives every app nor a missing Android ID
		assertNotEquals("02:00:00:00:00:00", DeviceInfo.uniqueId);
		assertNotEquals("", DeviceInfo.uniqueId);
		GameSdk.queryReward(got);
		// Before any profile is saved, the reward query returns an empty body; after saveProfile
		// the same query returns the saved name.
		assertEquals("empty", next());
		saveProfile();
		GameSdk.queryReward(got);
		assertEquals("Ann", ((JSONObject) next()).getString("name"));
		GameSdk.queryUserInfo(DeviceInfo.uniqueId, got);
		assertEquals("me.png", ((JSONObject) next()).getString("iconName"));
		GameSdk.queryIcon(DeviceInfo.uniqueId, got);
		assertEquals("aWNvbg==", ((JSONObject) next()).getString("icon"));
	}

	@Test
	public void scoresRankAndHeartbeat() throws Exception {
		saveProfile();
		// The first score of 300 also becomes the recorded score, so both fields read 300.
		GameSdk.uploadScore(300, 0, 0, "", got);
		JSONObject d = data();
		assertEquals(300, d.getIntValue("score"));
		assertEquals(300, d.getIntValue("recordWCScore"));
		GameSdk.submitIndex(0, got);
		JSONObject rank = (JSONObject) next();
		assertEquals(0, rank.getIntValue("type"));
		assertEquals(DeviceInfo.uniqueId, rank.getJSONArray("list").getJSONObject(0).getString("uid"));
		GameSdk.queryBaseData(got);
		assertEquals(0, ((JSONObject) next()).getIntValue("code"));
	}

	@Test
	public void coinsStarsPropsAndTasks() throws Exception {
		GameSdk.reportStatus(got);
		assertEquals(500, data().getIntValue("money")); // sign-in day 1 (dl.txt): 500 coins
		GameSdk.reportIndex(4, got);
		// reportIndex(4) adds 20000 coins: 500 becomes 20500.
		assertEquals(20500, data().getIntValue("money"));
		GameSdk.addRank("0", got);
		JSONObject d = data();
		assertEquals("2,26,16,8,3", d.getString("strStarLvl"));
		assertEquals(20000, d.getIntValue("money")); // level 1 times 500 (cs.txt)
		GameSdk.reportChange("1", "3", got);
		// The answer's data field is a plain string, so the raw answer is read instead of going
		// through data().
		assertEquals("0,3,2,1,0", ((JSONObject) next()).getString("data"));
		GameSdk.useProp(2, got);
		assertEquals("10,14,11,11,10", data().getString("strProNum"));
		GameSdk.purchaseItem(1, 5, got);
		assertEquals("0,1,0,6,5,0,13,0,0", data().getString("strTaskSta"));
		GameSdk.queryTaskInfo(got);
		assertEquals("0,-5,2,-2,3,-2", data().getString("strTaskCon")); // claimed
	}

	@Test
	public void chatLinesComeBack() throws Exception {
		GameSdk.sendChat("Ann:hello", null, got);
		assertEquals(0, ((JSONObject) next()).getIntValue("code"));
		// An empty time asks for all lines. Sending back the returned time at the next call yields
		// an empty array, so lines already returned are not returned again.
		GameSdk.reportSpeech("", null, got);
		JSONObject chat = (JSONObject) next();
		assertEquals("Ann:hello", chat.getJSONArray("data").getJSONObject(0).getString("txt"));
		GameSdk.reportSpeech(chat.getString("time"), null, got);
		assertTrue(((JSONObject) next()).getJSONArray("data").isEmpty());
	}

	@Test
	public void formReadingServerGetsChatTextAndPlainRepliesFail() throws Exception {
		// reads json= as a form field, as the game's server does, and answers text that is not JSON
		HttpServer form = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Handles every path under /user/. Only upChat.do has its form body recorded, as the
		// URL-decoded value of its first field.
		form.createContext("/user/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			if (ex.getRequestURI().getPath().endsWith("upChat.do"))
				got.queue.add(URLEncodedUtils.parse(body, StandardCharsets.UTF_8).get(0).getValue());
			ex.sendResponseHeaders(200, 4);
			ex.getResponseBody().write("busy".getBytes());
			ex.close();
		});
		form.start();
		connect("http://127.0.0.1:" + form.getAddress().getPort());
		// The text holds +, & and %, which must survive form encoding to reach the server
		// unchanged.
		GameSdk.sendChat("1+1=2 & 50%", null, got);
		// The handler queues the form value before it replies, so the first answer is the sent
		// value and the second is the SDK's answer to the reply.
		Object sent = next(), reply = next();
		GameSdk.reportSpeech("", null, got);
		Object speech = next();
		// Stopped before the assertions, so a failed assertion does not leave the server running.
		form.stop(0);
		assertEquals("1+1=2 & 50%", JSON.parseObject((String) sent).getString("txt"));
		// Both non-JSON replies reach the listener as the same fixed text that a dead server
		// produces in failedConnectionGivesFailure.
		assertEquals("\u5931\u8d25", reply);
		assertEquals("\u5931\u8d25", speech);
	}

	@Test
	public void fileListsAndDownloads() throws Exception {
		byte[] png = { 1, 2, 3 };
		// Files put under activity/ and version/ show up by name in the lists returned by
		// reportExit and checkUpdate.
		server.putFile("activity/a.png", png);
		server.putFile("version/v.txt", new byte[] { 4 });
		GameSdk.reportExit(got);
		assertEquals("a.png", ((JSONObject) next()).getJSONArray("list").getJSONObject(0).getString("name"));
		GameSdk.checkUpdate("0", got);
		JSONObject ver = (JSONObject) next();
		assertEquals("1", ver.getString("version"));
		assertEquals("v.txt", ver.getJSONArray("list").getJSONObject(0).getString("name"));
		// A raw postAsync to a file path with a ByteArrayCallback returns the file's bytes
		// unchanged.
		HttpRequester.postAsync("activity/a.png", got);
		assertArrayEquals(png, (byte[]) next());
	}

	@Test
	public void ordersSpendingAndMissionsReachServer() throws Exception {
		GameSdk.reportOrder("o1");
		GameSdk.consumeResource(1, "sword");
		GameSdk.startMission("m");
		// Waits until the order, the spending and the mission start are all recorded before
		// sending follow-up calls for the same order and mission.
		until(() -> GameDataManager.missionId != null && server.spent().size() == 1 && server.orders().containsKey("o1"));
		GameSdk.reportCharge("o1", "jb20000_.");
		GameSdk.completeMission("m", null);
		// Both updates arrive without a callback, so they are polled: order o1 gets the charged
		// item, and the mission's state changes.
		until(() -> "jb20000_.".equals(server.orders().get("o1").getString("item"))
				&& "\u6210\u529f".equals(server.missions().get(0).getString("state")));
		assertEquals("sword", server.spent().get(0).getString("item"));
	}

	@Test
	public void failedConnectionGivesFailure() throws Exception {
		GameServerStandIn gone = new GameServerStandIn(0).start();
		gone.stop();
		connect(gone.baseUrl());
		GameSdk.uploadScore(1, 0, 0, "", got);
		// The refused connection reaches the listener as the failure text and also calls onPause2.
		assertEquals("\u5931\u8d25", next());
		assertTrue(got.failed);
	}
}
