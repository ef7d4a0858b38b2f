package com.fh.tangguo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Toast;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;
import com.fh.tangguo.android.AndroidLauncher;

import java.io.File;
import java.nio.file.Files;

import gameserver.GameServerStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README, "Start"): the server stand-in on 127.0.0.1, AndroidLauncher built by
 * Robolectric against it, and the game it created in a 480x800 window until the window closes.
 * Not a test: surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public class GameWindow {
	private Dialog shownDialog;
	private Toast shownToast;

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(GameWindow.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void open() throws Exception {
		GameServerStandIn server = new GameServerStandIn(0);
		server.start();
		System.setProperty("gameserver.url", server.baseUrl());
		System.setProperty("ipregion.url", server.baseUrl() + "/ip?ip=");
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("tangguo");
		config.setWindowedMode(480, 800);
		config.setPreferencesConfig(new File(Files.createTempDirectory("prefs").toFile(), "prefs").getPath(), FileType.Absolute);
		config.setWindowListener(new Lwjgl3WindowAdapter() {
			@Override
			public void created(Lwjgl3Window window) {
				Gdx.app.postRunnable(GameWindow.this::idleAndroid);
			}
		});
		new Lwjgl3Application(launcher.getApplicationListener(), config);
		server.stop();
	}

	/** Each frame: Android's main looper runs its messages; a new dialog or toast is printed. */
	private void idleAndroid() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
			shownDialog = dialog;
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
		}
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast != shownToast) {
			shownToast = toast;
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Gdx.app.postRunnable(this::idleAndroid);
	}
}
