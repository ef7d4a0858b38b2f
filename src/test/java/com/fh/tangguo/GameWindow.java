package com.fh.tangguo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3WindowAdapter;
import com.fh.tangguo.android.AndroidLauncher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.lwjgl.glfw.GLFW;

import gameserver.GameServerStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (README, "Start"): the server stand-in on 127.0.0.1, AndroidLauncher built by
 * Robolectric against it, and the game it created in a 480x800 window until the window closes.
 * What the phone would ask of its user is asked on the display: text input, Android dialogs and
 * pictures for the gallery or camera (Swing, answered on the game's thread); Escape is the back key.
 * Not a test: surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = {ShadowAndroidGraphics.class, GameWindow.ShadowImagesMedia.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures keep their pixels
public class GameWindow {
	private Dialog shownDialog;
	private Toast shownToast;
	private AndroidLauncher launcher;

	public static void main(String[] args) {
		// The class runs through JUnit so Robolectric's runner sets up the Android side. The exit
		// status is 0 only on success.
		System.exit(JUnitCore.runClasses(GameWindow.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void open() throws Exception {
		System.setProperty("java.awt.headless", "false"); // RobolectricTestRunner set it to true
		// The server must run and both properties must be set before the launcher is built,
		// because the launcher is built against them.
		GameServerStandIn server = new GameServerStandIn(0, new File("stubs/gameserver/files"));
		server.start();
		System.setProperty("gameserver.url", server.baseUrl());
		System.setProperty("ipregion.url", server.baseUrl() + "/ip?ip=");
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("tangguo");
		config.setWindowedMode(480, 800);
		// Preferences go to a new temporary directory, so each run starts without saved desktop
		// preferences.
		config.setPreferencesConfig(new File(Files.createTempDirectory("prefs").toFile(), "prefs").getPath(), FileType.Absolute);
		config.setWindowListener(new Lwjgl3WindowAdapter() {
			@Override
			public void created(Lwjgl3Window window) {
				// Gdx.files is replaced only once the window exists, after the desktop application
				// has set its own. The replacement is built from both.
				Gdx.files = LauncherTestBase.localIn(launcher.getFiles(), Gdx.files);
				// This starts the per-frame loop; idleAndroid posts itself again on every call.
				Gdx.app.postRunnable(GameWindow.this::idleAndroid);
			}
		});
		// The constructor runs the game loop and returns only when the window closes, so the
		// server is stopped after that.
		new Lwjgl3Application(launcher.getApplicationListener(), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public int getGdxKeyCode(int lwjglKeyCode) {
						return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
					}

					@Override
					public void getTextInput(TextInputListener listener, String title, String text, String hint) {
						// The Swing dialog runs on Swing's event thread so the game's thread never
						// blocks. The answer is posted back, and a closed dialog (null) cancels.
						SwingUtilities.invokeLater(() -> {
							String typed = (String) JOptionPane.showInputDialog(null, title, "tangguo", JOptionPane.QUESTION_MESSAGE, null, null, text);
							Gdx.app.postRunnable(() -> {
								if (typed == null) listener.canceled();
								else listener.input(typed);
							});
						});
					}
				};
			}
		};
		server.stop();
	}

	/**
	 * Each frame: Android's main looper runs its messages; a new dialog is shown on the display, a
	 * new toast is printed, and an activity started for a result (gallery, camera) gets a file chooser.
	 */
	private void idleAndroid() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The reference check handles each dialog once instead of asking it again every frame.
		if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
			shownDialog = dialog;
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
			// Only alert dialogs are asked on the display; any other dialog is just printed.
			if (dialog instanceof AlertDialog) ask((AlertDialog) dialog);
		}
		// Each activity started for a result is taken from the queue once, so it gets one file
		// chooser.
		IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
		if (started != null) choosePicture(started.intent);
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast != shownToast) {
			shownToast = toast;
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		// Because it is reposted every time, this runs once per frame for as long as the window
		// lives.
		Gdx.app.postRunnable(this::idleAndroid);
	}

	/** The dialog's title, message, text field and buttons on the display; the chosen button is clicked. */
	private void ask(AlertDialog dialog) {
		List<Object> parts = new ArrayList<>();
		if (shadowOf(dialog).getMessage() != null) parts.add(shadowOf(dialog).getMessage().toString());
		View view = shadowOf(dialog).getView();
		// Only an EditText view gets a Swing field. Its text is copied back before the button is
		// clicked.
		JTextField field = view instanceof EditText ? new JTextField(((EditText) view).getText().toString()) : null;
		if (field != null) parts.add(field);
		List<Integer> which = new ArrayList<>();
		List<String> labels = new ArrayList<>();
		// Buttons are listed positive, neutral, negative. which maps the chosen label's index back
		// to the Android button.
		for (int w : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
			Button button = dialog.getButton(w);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				which.add(w);
				labels.add(button.getText().toString());
			}
		}
		String title = String.valueOf(shadowOf(dialog).getTitle());
		SwingUtilities.invokeLater(() -> {
			int chosen = JOptionPane.showOptionDialog(null, parts.toArray(), title, JOptionPane.DEFAULT_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, labels.toArray(), null);
			String typed = field == null ? null : field.getText();
			Gdx.app.postRunnable(() -> {
				if (typed != null) ((EditText) view).setText(typed);
				// A closed option dialog returns a negative index, and that cancels the Android
				// dialog.
				if (chosen >= 0) dialog.getButton(which.get(chosen)).performClick();
				else dialog.cancel();
			});
		});
	}

	/** A picture file for the gallery (its Uri) or the camera (its Bitmap as "data"); none cancels. */
	private void choosePicture(Intent asked) {
		SwingUtilities.invokeLater(() -> {
			JFileChooser chooser = new JFileChooser();
			chooser.setFileFilter(new FileNameExtensionFilter("Images", "png", "jpg", "jpeg", "gif", "bmp"));
			// With no file approved, file is null and the request is answered RESULT_CANCELED.
			File file = chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
			Gdx.app.postRunnable(() -> {
				// The camera gets the decoded Bitmap under "data"; the gallery gets the file's
				// Uri.
				if (file == null) shadowOf(launcher).receiveResult(asked, Activity.RESULT_CANCELED, null);
				else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction()))
					shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data",
							BitmapFactory.decodeStream(Gdx.files.absolute(file.getPath()).read())));
				else shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			});
		});
	}

	/** Robolectric's own answers a blank picture; this one reads the picture, as Android does. */
	@Implements(MediaStore.Images.Media.class)
	public static class ShadowImagesMedia {
		@Implementation
		protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
			// The stream is closed once decoding returns or throws.
			try (InputStream in = resolver.openInputStream(uri)) {
				return BitmapFactory.decodeStream(in);
			}
		}
	}
}
