package com.fh.tangguo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.branefen.GameSdk;
import com.fh.tangguo.android.AndroidLauncher;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.screen.MenuScreen;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import gameserver.GameServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as Android would: AndroidLauncher built by Robolectric against the server
 * stand-in, then the game it created run on libGDX's headless backend (480x800).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public abstract class LauncherTestBase {
	protected GameServerStandIn server;
	protected AndroidLauncher launcher;
	protected MainGame game;
	private HeadlessApplication app;

	@Before
	public void startGame() throws Exception {
		// Port 0 here. The test that restarts the server reads the real port back from baseUrl().
		server = new GameServerStandIn(0);
		server.start();
		// Both properties are set before the activity is built below, so anything the launcher
		// reads while starting sees this server.
		System.setProperty("gameserver.url", server.baseUrl());
		System.setProperty("ipregion.url", server.baseUrl() + "/ip?ip=");
		// Each test is a fresh start of the app: the SDK sets itself up again, and no profile is known.
		Field initialized = GameSdk.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		// A static field, so the receiver is null.
		initialized.set(null, false);
		// Statics outlive a test in the same JVM. Reset them here so one test's profile or
		// counters never reach the next.
		GameData.base = new BeanBase();
		GameAssets.backgroundRegion = null; // the activity image is fetched while none is held
		GameAssets.unansweredPings = 0; // disconnect counter
		GameAssets.battleResult = 0; // battle result
		GameAssets.message = "";
		// setup() takes the activity through create, start, resume and visible.
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		// The listener the launcher made is taken from it and run on the headless backend below
		// instead.
		game = (MainGame) launcher.getApplicationListener();
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A new temporary folder for every test, so saved preferences always start empty. MenuTest
		// relies on "isSave" being absent at first.
		config.preferencesDirectory = new File(java.nio.file.Files.createTempDirectory("prefs").toFile(), "prefs").getPath();
		app = new HeadlessApplication(new SizedGame(game, launcher.getFiles()), config);
	}

	@After
	public void stopGame() throws Exception {
		// Order matters here. Stop the game loop first, then drain work it posted to the main
		// looper, and only then take the server away.
		app.exit();
		idle();
		server.stop();
	}

	/** Runs the call on the game's thread and returns its result, idling Android's main looper meanwhile. */
	protected <T> T onGame(Callable<T> call) throws Exception {
		// The task runs during a frame on the game thread. task.get() rethrows anything the call
		// threw, wrapped in an ExecutionException.
		FutureTask<T> task = new FutureTask<>(call);
		Gdx.app.postRunnable(task);
		// Waiting by polling keeps Android's main looper running, so work the game hands to the
		// Android side during the call can go on.
		waitUntil(task::isDone, 10000);
		return task.get();
	}

	protected void onGame(Runnable run) throws Exception {
		onGame(() -> {
			run.run();
			return null;
		});
	}

	/** Idles Android's main looper and lets the game run frames until the condition holds. */
	protected void waitUntil(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			// Fails the test rather than looping forever when the condition never holds.
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			Thread.sleep(10);
		}
		// One more idle after success, to flush what the last frame posted.
		idle();
	}

	/** The splash has loaded the assets and handed over to the menu. */
	protected MenuScreen waitForMenu() throws InterruptedException {
		waitUntil(() -> game.getScreen() instanceof MenuScreen, 20000);
		return (MenuScreen) game.getScreen();
	}

	/** A tap at screen coordinates (480x800, y down) through the input processor the screen set. */
	protected void tap(int x, int y) throws Exception {
		onGame(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown(x, y, 0, Buttons.LEFT);
			input.touchUp(x, y, 0, Buttons.LEFT);
		});
	}

	/** A tap on the middle of an actor that stands on a stage. */
	protected void tap(Actor actor) throws Exception {
		// Computed on the game thread. The result is in y-down screen pixels, the same system
		// tap(int, int) expects.
		Vector2 at = onGame(() -> actor.getStage().stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2))));
		// Fractions are truncated. Half a pixel never moves a tap off a widget.
		tap((int) at.x, (int) at.y);
	}

	/** A key pressed and released, such as Keys.BACK. */
	protected void key(int keycode) throws Exception {
		onGame(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
	}

	/** A field of the game's own objects, read as it stands. */
	protected static Object field(Object owner, String name) {
		try {
			// Only fields declared on the object's exact runtime class are found. An inherited or
			// misspelt name ends the test with an AssertionError.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException x) {
			throw new AssertionError(x);
		}
	}

	/** The first actor on the screen's stage (a field of that name) with a listener of that class. */
	protected Actor find(Object screen, String stage, String listener) throws Exception {
		// Actors may be added some frames after the screen appears, so the lookup is retried until
		// one matches.
		waitUntil(() -> !all(screen, stage, listener).isEmpty(), 10000);
		return all(screen, stage, listener).get(0);
	}

	/** The actors on the screen's stage with a listener of that class, once they stand still. */
	protected List<Actor> all(Object screen, String stage, String listener) {
		try {
			Stage s = (Stage) field(screen, stage);
			List<Actor> found = onGame(() -> {
				List<Actor> list = new ArrayList<>();
				collect(s.getRoot(), listener, list);
				return list;
			});
			// Taps aim at where actors rest, not where a move or fade has them now. The list
			// itself is not rebuilt during the wait.
			waitUntil(() -> found.stream().allMatch(a -> a.getActions().size == 0), 5000);
			return found;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Matches by simple class name, either the actor's own or one of its listeners'. An actor that
	 * matches both ways is listed twice.
	 */
	private static void collect(Actor actor, String type, List<Actor> list) {
		if (actor.getClass().getSimpleName().equals(type))
			list.add(actor);
		for (EventListener l : actor.getListeners())
			if (l.getClass().getSimpleName().equals(type))
				list.add(actor);
		// Depth first in child order. Callers that use get(n) depend on that order.
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				collect(child, type, list);
	}

	/** A request to the stand-in, its JSON unencoded (the stand-in reads both); returns the answer. */
	protected String post(String name, JSONObject json) throws Exception {
		// Requests go to /user/<name>.do on the server's base URL.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/user/" + name + ".do").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The body is "json=" followed by the raw JSON text, with no URL encoding.
			out.write(("json=" + json).getBytes(StandardCharsets.UTF_8));
		}
		// An HTTP error status makes getInputStream throw, so a failed request fails the test.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	protected void idle() {
		// Runs everything the main looper has queued up to now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Local files live in the activity's files folder (android's), as on Android; the rest in others. */
	static Files localIn(Files android, Files others) {
		// Calls whose method name contains "local", and two-argument calls whose type is
		// FileType.Local, go to android. Everything else goes to others.
		return (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] {Files.class},
				(proxy, method, args) -> method.invoke(method.getName().toLowerCase().contains("local")
						|| (args != null && args.length == 2 && args[1] == FileType.Local) ? android : others, args));
	}

	/** The game's own listener, with the screen size a phone in portrait reports. */
	private static final class SizedGame implements ApplicationListener {
		final ApplicationListener game;
		final Files android;

		SizedGame(ApplicationListener game, Files android) {
			this.game = game;
			this.android = android;
		}

		public void create() {
			// Kept so delta time and frame id still come from the headless loop.
			final Graphics base = Gdx.graphics;
			Gdx.graphics = new MockGraphics() {
				public int getWidth() { return 480; }
				public int getHeight() { return 800; }
				public int getBackBufferWidth() { return 480; }
				public int getBackBufferHeight() { return 800; }
				public float getDeltaTime() { return base.getDeltaTime(); }
				public long getFrameId() { return base.getFrameId(); }
			};
			// MockInput drops the processor a screen sets; this one keeps it for tap and key.
			Gdx.input = new MockInput() {
				InputProcessor processor;
				public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
				public InputProcessor getInputProcessor() { return processor; }
			};
			// Wraps the headless Files, which must already be set at this point.
			Gdx.files = localIn(android, Gdx.files);
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
					SizedGame::noGl);
			// Last, so the game only ever sees the replaced Gdx globals.
			game.create();
		}

		/** No GL here: every call does nothing, shaders report compiled and linked. */
		private static Object noGl(Object proxy, Method method, Object[] args) {
			String name = method.getName();
			// Shader checks read their status from the buffer. Writing 1 at index 0 makes compile
			// and link report success.
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
					&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) args[2]).put(0, 1);
			// Nonzero handles, because 0 is the value GL returns when creation fails.
			if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
				return 1;
			Class<?> type = method.getReturnType();
			if (type == boolean.class)
				return false;
			if (type == int.class)
				return 0;
			if (type == String.class)
				return "";
			return null;
		}

		public void resize(int width, int height) { game.resize(width, height); }
		public void render() { game.render(); }
		public void pause() { game.pause(); }
		public void resume() { game.resume(); }
		public void dispose() { game.dispose(); }
	}
}
