/*
 * Runs the menu's online entry against a local test server through the UI. Screen actors are found
 * by listener class and tapped, then each test checks the profile the server stored (read back
 * with getUser) and the game's static state in GameData and GameAssets. toCreation is the shared
 * path for a player with no saved name. A known player, saved beforehand with saveUser, skips
 * creation. Text fields go through Android input dialogs, driven by Robolectric shadows, and
 * avatar pictures come back as gallery and camera activity results.
 */
package com.fh.tangguo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.branefen.DeviceInfo;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.screen.CharacterCreateScreen;
import com.fh.tangguo.screen.GameScreen;
import com.fh.tangguo.screen.MenuScreen;

import gameserver.GameServerStandIn;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 10: the menu's online entry and character creation, against the server stand-in. */
public class OnlineEntryTest extends LauncherTestBase {

	@Test
	public void newPlayerCreatesCharacterAndSubmits() throws Exception {
		CharacterCreateScreen create = toCreation();
		tap(all(create, "uiStage", "SelectIconListener").get(1));
		tap(find(create, "uiStage", "RandomNameListener"));
		tap(find(create, "uiStage", "RandomSignListener"));
		// Index 2 here matches the iconName "2" that the saved profile is checked for below.
		tap(all(create, "uiStage", "AvatarButtonListener").get(2));
		tap(find(create, "uiStage", "ProvinceToggleListener"));
		// The province toggle fills in 34 choice buttons, which may not all be there at once, so
		// the test waits for the full count before tapping one.
		waitUntil(() -> all(create, "uiStage", "ChoiceButtonListener").size() == 34, 5000);
		// Index 3 matches the saved prov of 3 asserted below.
		tap(all(create, "uiStage", "ChoiceButtonListener").get(3));
		tap(find(create, "uiStage", "SubmitProfileListener"));
		waitUntil(() -> game.getScreen() instanceof GameScreen, 5000);

		// getUser answers the whole stored record, so these checks see exactly the fields the
		// submit saved.
		JSONObject saved = JSON.parseObject(post("getUser", new JSONObject().fluentPut("uid", DeviceInfo.uniqueId)));
		String name = saved.getString("name");
		// a name from the names table's row for the chosen sex: a first part and a second part
		String[] row = Tables.instance.npcTable.rows[1];
		// Column 1 of the row holds space-separated first parts and column 2 second parts: the
		// random name must start with one and end with another.
		assertTrue(name, Arrays.stream(row[1].split(" ")).anyMatch(name::startsWith));
		assertTrue(name, Arrays.stream(row[2].split(" ")).anyMatch(name::endsWith));
		// The random sign must equal column 1 of some questTable row.
		assertTrue(Arrays.stream(Tables.instance.questTable.rows).anyMatch(r -> r[1].equals(saved.getString("sign"))));
		assertEquals(1, saved.getIntValue("sex"));
		assertEquals(3, saved.getIntValue("prov"));
		assertEquals("2", saved.getString("iconName"));
		// The local profile carries the same name, so submitting updated the client as well as the
		// server.
		assertEquals(name, GameData.base.name);
	}

	@Test
	public void knownPlayerGoesStraightToGameScreen() throws Exception {
		// Saving a name first makes getUser answer a full record, which sends the online button
		// past character creation.
		post("saveUser", new JSONObject().fluentPut("uid", DeviceInfo.uniqueId).fluentPut("name", "Ann"));
		MenuScreen menu = waitForMenu();
		// The tap below relies on the profile having been loaded, so the test waits for the saved
		// name to appear.
		waitUntil(() -> "Ann".equals(GameData.base.name), 5000);
		tap(find(menu, "mainStage", "OnlineModeListener"));
		waitUntil(() -> game.getScreen() instanceof GameScreen, 5000);
	}

	@Test
	public void serverDownShowsNetworkFailedAndRetryLoadsProfile() throws Exception {
		// The port is kept so that the restarted server listens at the same address.
		int port = new URL(server.baseUrl()).getPort();
		server.stop();
		MenuScreen menu = waitForMenu();
		// The test waits for netState 2 before tapping. The online button then shows one message
		// overlay with a retry listener and leaves the screen unchanged.
		waitUntil(() -> GameAssets.netState == 2, 5000);
		tap(find(menu, "mainStage", "OnlineModeListener"));
		Actor retry = find(menu, "dialogStage", "ContinueClickListener");
		assertEquals(1, all(menu, "dialogStage", "MessageOverlayActor").size());
		assertSame(menu, game.getScreen());

		// A new server starts with empty records, so the profile is saved to it before the retry.
		server = new GameServerStandIn(port).start();
		post("saveUser", new JSONObject().fluentPut("uid", DeviceInfo.uniqueId).fluentPut("name", "Bob"));
		tap(retry);
		// The name Bob can only come from the new server, which shows that the retry reloaded the
		// profile.
		waitUntil(() -> "Bob".equals(GameData.base.name), 5000);
		tap(find(menu, "mainStage", "OnlineModeListener"));
		waitUntil(() -> game.getScreen() instanceof GameScreen, 5000);
	}

	@Test
	public void inputDialogTextReachesField() throws Exception {
		CharacterCreateScreen create = toCreation();
		Actor nick = all(create, "uiStage", "NameInputListener").get(0);
		// A positive button stores the text in GameAssets.nickname and raises no game message.
		type(nick, "Tom", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Tom", GameAssets.nickname);
		assertFalse((Boolean) field(create, "dialogShown"));
		// cancel closes and keeps the field
		type(nick, "Jim", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Tom", GameAssets.nickname);
		// a word from the keyword list is refused with the screen's message
		type(all(create, "uiStage", "NameInputListener").get(1), "shit!", AlertDialog.BUTTON_POSITIVE);
		assertTrue((Boolean) field(create, "dialogShown"));
		assertEquals("", GameAssets.signature);
		tap(find(create, "dialogStage", "CloseDialogListener"));
		assertFalse((Boolean) field(create, "dialogShown"));
		// back returns to the menu
		tap(find(create, "uiStage", "NextScreenListener"));
		waitUntil(() -> game.getScreen() instanceof MenuScreen, 5000);
	}

	@Test
	public void galleryResultBecomesAvatar() throws Exception {
		CharacterCreateScreen create = toCreation();
		tap(find(create, "uiStage", "GalleryButtonListener"));
		// Robolectric records the started intent instead of launching a picker, and the result is
		// handed back below.
		Intent asked = shadowOf(launcher).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
		assertEquals("image/*", asked.getType());
		Uri picture = Uri.parse("content://media/external/images/media/7");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", png);
		// The PNG bytes are registered under the content URI, so the game's read of that URI gets
		// a real image.
		shadowOf(launcher.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));

		waitUntil(() -> GameAssets.pickedIcon != null, 5000);
		File icon = new File(launcher.getFilesDir(), "icon.png");
		// The 120×90 picture ends up as a 68×68 icon.png in the files directory. heroData holds
		// that file's exact bytes.
		assertEquals(68, ImageIO.read(icon).getWidth());
		assertEquals(68, ImageIO.read(icon).getHeight());
		assertEquals(68, GameAssets.pickedIcon.getRegionWidth());
		assertArrayEquals(java.nio.file.Files.readAllBytes(icon.toPath()), GameAssets.heroData);
		String galleryIcon = GameAssets.iconName;
		// The name is longer than one character, unlike the index-style name of a built-in avatar.
		assertTrue(galleryIcon.length() > 1);

		// the camera hands back its picture as the extra "data"
		tap(find(create, "uiStage", "CameraButtonListener"));
		asked = shadowOf(launcher).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
		// The camera result is a 50×200 bitmap, and it is saved at 68 pixels high as well.
		shadowOf(launcher).receiveResult(asked, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(50, 200, Bitmap.Config.ARGB_8888)));
		// A changed iconName shows the camera result replaced the gallery one.
		waitUntil(() -> !galleryIcon.equals(GameAssets.iconName), 5000);
		assertEquals(68, ImageIO.read(icon).getHeight());

		// submitted, the picture goes to the server under its new name
		String name = GameAssets.iconName;
		tap(find(create, "uiStage", "SubmitProfileListener"));
		waitUntil(() -> game.getScreen() instanceof GameScreen, 5000);
		JSONObject saved = JSON.parseObject(post("getUser", new JSONObject().fluentPut("uid", DeviceInfo.uniqueId)));
		assertEquals(name, saved.getString("iconName"));
		// The server keeps the icon as Base64 text, and decoding it gives back the file's bytes.
		assertArrayEquals(java.nio.file.Files.readAllBytes(icon.toPath()), Base64.decode(saved.getString("icon"), 0));
	}

	/** Menu, online button, character creation for a player the server does not know. */
	private CharacterCreateScreen toCreation() throws Exception {
		MenuScreen menu = waitForMenu();
		// getUser answers an empty body for a player who never saved a name, so the name stays
		// empty once the load is done.
		waitUntil(() -> "".equals(GameData.base.name), 5000);
		tap(find(menu, "mainStage", "OnlineModeListener"));
		waitUntil(() -> game.getScreen() instanceof CharacterCreateScreen, 5000);
		return (CharacterCreateScreen) game.getScreen();
	}

	/** Taps a name field, types the text into the Android dialog and presses the button. */
	private void type(Actor field, String text, int button) throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		tap(field);
		// The latest dialog may be left over from an earlier tap, so the test waits for a
		// different one.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The shadow's view is the dialog's text field.
		EditText input = (EditText) shadowOf(dialog).getView();
		input.setText(text);
		dialog.getButton(button).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}
}
