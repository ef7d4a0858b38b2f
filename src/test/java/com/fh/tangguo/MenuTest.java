/*
 * Drives the menu screen through the base class's taps and key presses, then checks the settings
 * flags and their saved preferences, the Android dialogs the bottom buttons and the back key open,
 * and that confirming quit calls System.exit with status 0. Each test first waits on menu() so the
 * buttons have reached their places.
 */
package com.fh.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.MenuScreen;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends LauncherTestBase {
	/** A tap on a menu button that has slid to its place at (x, 5) in the 480x800 stage. */
	private void tapBottomButton(int x, int region) throws Exception {
		TextureRegion r = GameAssets.oRegions[region];
		// Stage y points up and screen y down, so the centre at stage y 5 + h/2 becomes 800 - 5 -
		// h/2; a region 40 high gives screen y 775.
		tap(x + r.getRegionWidth() / 2, 800 - 5 - r.getRegionHeight() / 2);
	}

	private MenuScreen menu() throws Exception {
		MenuScreen menu = waitForMenu();
		// Idling after the sleep runs the pending frames, so the taps hit the buttons at their
		// final spots.
		Thread.sleep(500); // the buttons slide in over 0.2 s
		idle();
		return menu;
	}

	@Test
	public void soundAndMusicTogglesFlipTheSettingsAndSave() throws Exception {
		menu();
		boolean sound = GameData.soundOn, music = GameData.musicOn;
		// Preferences are read on the game thread; before any toggle no save has written the key.
		assertFalse(onGame(() -> Gdx.app.getPreferences("").contains("isSave")));
		tapBottomButton(144, 15);
		assertEquals(!sound, GameData.soundOn);
		assertTrue(onGame(() -> Gdx.app.getPreferences("").contains("isSave"))); // GameData.save ran
		tapBottomButton(252, 16);
		assertEquals(!music, GameData.musicOn);
		// Tapping both again restores the starting values, so each tap flips its flag instead of
		// setting it.
		tapBottomButton(144, 15);
		tapBottomButton(252, 16);
		assertEquals(sound, GameData.soundOn);
		assertEquals(music, GameData.musicOn);
	}

	@Test
	public void settingsShowsAboutAndShopShowsHelp() throws Exception {
		menu();
		tapBottomButton(360, 18);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("关于", shadowOf(about).getTitle());
		assertTrue(about.isShowing());
		// The click's dismissal runs on the main looper, so idle() must run before isShowing is
		// checked.
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(about.isShowing());
		tapBottomButton(36, 13);
		assertEquals("帮助", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void backKeyAsksToQuitCancelStaysConfirmExits() throws Exception {
		MenuScreen menu = menu();
		key(Keys.BACK);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏？", shadowOf(quit).getMessage());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(quit.isShowing());
		assertFalse(launcher.isFinishing());
		assertSame(menu, game.getScreen());

		key(Keys.BACK);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		int[] exit = {-1};
		SecurityManager before = System.getSecurityManager();
		// checkExit records the status and throws, so System.exit cannot end the test JVM; the
		// empty checkPermission allows every other call.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(before);
		}
		// exit starts at -1, so 0 here means exit was called with status 0.
		assertEquals(0, exit[0]);
	}
}
