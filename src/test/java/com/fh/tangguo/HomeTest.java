package com.fh.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.screen.GameScreen;
import com.fh.tangguo.ui.LevelSlot;
import com.fh.tangguo.ui.SparkLayer;
import com.xiaomi.gamecenter.sdk.e;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Home online (issue 12): sign-in, rank lists and profiles, message wall, horn and world chat. */
public class HomeTest extends LauncherTestBase {
	/**
	 * With a score of 500, the rival's row comes before the player's own, which has none.
	 */
	static final String RIVAL = "{\"uid\":\"rival\",\"name\":\"Rival\",\"recordWCScore\":500}";
	GameScreen screen;

	@After
	public void unpaid() {
		e.payResult = -18003;
	}

	@Test
	public void signInClaimShowsTheDaysRewardAndTheServersMoney() throws Exception {
		openGameScreen(",\"loginNum\":2,\"vip\":1");
		assertEquals(0, screen.state);
		// Slots below index 2 (loginNum) are the days already taken.
		for (Actor day : stage("gameStage").getActors()) // the two days taken are stamped
			if (day instanceof LevelSlot)
				assertEquals((int) field(day, "index") < 2, field(day, "available"));
		tapStill(find("gameStage", "SignInClaimListener"));
		waitUntil(() -> actor("dialogStage", "ItemRewardActor") != null, 5000);
		assertEquals(2, field(actor("dialogStage", "ItemRewardActor"), "day"));
		waitUntil(() -> GameData.base.proNum[1] == 15, 5000); // day 3 of dl.txt: Wand x1, no coins
		// Day 3 gives no coins, so the server's money stays 0.
		assertEquals(0, GameData.base.money);
		waitUntil(() -> find("dialogStage", "ActionButtonListener") != null, 5000);
		tapStill(find("dialogStage", "ActionButtonListener"));
		// VIP 1: the VIP daily gift follows, then home
		assertNotNull(actor("dialogStage", "VipRewardView"));
		tapStill(find("dialogStage", "ActionButtonListener"));
		waitUntil(() -> screen.state == 2, 5000);
	}

	@Test
	public void rankTabListsThePlayersAndRowsOpenTheirProfiles() throws Exception {
		post(RIVAL);
		home("");
		tapStill(actor("gameStage", "SelectButton"));
		waitUntil(() -> rows().getChildren().size == 2, 5000);
		assertEquals("Rival", ((BeanBase) field(rows().getChildren().get(0), "player")).name);
		tapStill(rows().getChildren().get(0));
		waitUntil(() -> find("panelStage", "ProfileActionListener") != null, 5000);
		assertTrue(server.seen.contains("detail.do"));
		assertEquals("Rival", GameAssets.bean.name);
		// the panel's back button, then the own row: the own profile
		tapStill(find("panelStage", "PanelBackListener"));
		tapStill(rows().getChildren().get(1));
		assertTrue(screen.panelShown);
		assertEquals(GameData.base.uid, GameAssets.bean.uid);
	}

	@Test
	public void aMessageLeftOnAWallComesBackInTheWall() throws Exception {
		post(RIVAL);
		home("");
		tapStill(actor("gameStage", "SelectButton"));
		waitUntil(() -> rows().getChildren().size == 2, 5000);
		tapStill(rows().getChildren().get(0));
		waitUntil(() -> find("panelStage", "ProfileActionListener") != null, 5000);
		tapStill(find("panelStage", "ProfileActionListener"));
		type("hello rival");
		waitUntil(() -> server.seen.contains("upChat.do"), 5000);
		// back home, and the row again: the wall is loaded from the server
		tapStill(find("panelStage", "PanelBackListener"));
		// The wall is emptied, so the line can only come back from the server.
		onGame(() -> GameAssets.chatLayer.items.clear());
		tapStill(rows().getChildren().get(0));
		waitUntil(() -> texts(GameAssets.chatLayer).contains("Me:hello rival"), 5000);
	}

	@Test
	public void aHornMessageReachesTheServerAndComesBackInTheWorldChat() throws Exception {
		home("");
		tapStill(find("gameStage", "SpeechClickListener"));
		type("hello world");
		waitUntil(() -> GameData.base.proNum[4] == 9, 5000); // a horn used
		assertTrue(server.seen.contains("upChat.do"));
		GameAssets.noticeTimer = 0.1f; // the next 10 s poll now
		// the own line shows at once, and once more when the poll brings it back
		waitUntil(() -> texts(GameAssets.primaryLayer).stream().filter("Me:hello world"::equals).count() == 2, 5000);
	}

	@Test
	public void withoutHornsTheHornButtonOffersThemAndABoughtOneSpeaks() throws Exception {
		e.payResult = 0;
		// The fifth count, horns, is 0, so the horn button offers a pack before it asks for text.
		home(",\"strProNum\":\"10,14,12,11,0\"");
		tapStill(find("gameStage", "SpeechClickListener"));
		assertNotNull(actor("dialogStage", "IconActor"));
		tapStill(find("dialogStage", "PackBuyListener"));
		type("bought one");
		waitUntil(() -> server.seen.contains("upChat.do"), 5000);
		// The purchase must be reported before the message goes out.
		assertTrue(server.seen.indexOf("buyMoney.do") < server.seen.indexOf("upChat.do"));
	}

	/** Menu, the player Me (with the extra fields) saved on the stand-in, then the online button. */
	void openGameScreen(String extra) throws Exception {
		waitForMenu();
		// The profile is saved under the first device the server has registered, the game's own.
		post("{\"uid\":\"" + server.devices().keySet().iterator().next() + "\",\"name\":\"Me\"" + extra + "}");
		onGame(() -> MainGame.api.requestPlayerInfo());
		waitUntil(() -> "Me".equals(GameData.base.name), 10000);
		Thread.sleep(300);
		// This taps the middle of the online button, whose bottom edge is at stage y 359,
		// converted to screen y.
		tap(240, 800 - 359 - GameAssets.oRegions[12].getRegionHeight() / 2);
		// the screen takes the input once its first state is built
		waitUntil(() -> game.getScreen() instanceof GameScreen && Gdx.input.getInputProcessor() == game.getScreen(), 10000);
		screen = (GameScreen) game.getScreen();
	}

	/** Signed in, home shown, its opening popup closed. */
	void home(String extra) throws Exception {
		openGameScreen(extra);
		tapStill(find("gameStage", "SignInClaimListener"));
		waitUntil(() -> find("dialogStage", "ActionButtonListener") != null, 5000);
		tapStill(find("dialogStage", "ActionButtonListener"));
		waitUntil(() -> find("dialogStage", "PopupCloseListener") != null, 5000);
		tapStill(find("dialogStage", "PopupCloseListener"));
	}

	/** A tap once the actor and its parents have stopped sliding in. */
	void tapStill(Actor actor) throws Exception {
		onGame(() -> {}); // the frame that added it is over
		waitUntil(() -> {
			// An action on the actor or on any parent means it is still moving, and a tap could
			// miss.
			for (Actor a = actor; a != null; a = a.getParent())
				if (a.hasActions())
					return false;
			return true;
		}, 5000);
		tap(actor);
	}

	/** Types into the text-input dialog Android shows and presses OK. */
	void type(String text) throws Exception {
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		// Clicking OK sends the typed text to the game. idle() lets Android deliver the resulting
		// messages.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** A player record put on the stand-in as a profile save puts it. */
	void post(String json) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/user/saveUser.do").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("json=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
	}

	Table rows() {
		return (Table) field(screen, "rankTable");
	}

	Stage stage(String name) {
		return (Stage) field(screen, name);
	}

	static List<Object> texts(SparkLayer layer) {
		List<Object> texts = new ArrayList<>();
		for (Object item : layer.items.toArray())
			texts.add(field(item, "text"));
		return texts;
	}

	/** The first actor on the stage of the given class. */
	Actor actor(String stageName, String type) {
		// The loop iterates a copy of the actors, so a frame adding actors does not disturb it.
		for (Actor a : stage(stageName).getActors().toArray(Actor.class))
			if (a.getClass().getSimpleName().equals(type))
				return a;
		return null;
	}

	/** The last actor on the stage with a listener of the given class. */
	Actor find(String stageName, String listener) {
		// found is overwritten on every match, so the last actor wins: the popup added on top is
		// found, not the one beneath.
		Actor found = null;
		for (Actor a : stage(stageName).getActors().toArray(Actor.class))
			for (EventListener l : a.getListeners())
				if (l.getClass().getSimpleName().equals(listener))
					found = a;
		return found;
	}
}
