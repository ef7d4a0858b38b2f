package com.fh.tangguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.branefen.DeviceInfo;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.screen.GameScreen;
import com.fh.tangguo.ui.GameBoard;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Versus matches: from home's start button through matchmaking, both boards, props, to the result. */
public class VersusTest extends LauncherTestBase {
	/**
	 * Set in startMatch; every step after that reads this screen.
	 */
	private GameScreen screen;

	/**
	 * A match from home's start button to the result and back home, then a second one for the
	 * other side of the result's rule.
	 */
	@Test
	public void versusMatchesRunFromStartButtonToResultAndHome() throws Exception {
		// world play / win / lose tasks, so a match counts one of them whatever the result
		startMatch("\"strTaskSta\":\"8,0,0,9,0,0,10,0,0\",\"strProNum\":\"0,0,5,5,0\"");
		// These steps share one match in this order: each needs the state the last one left, and
		// the tie step returns home, where the second match starts.
		bothBoardsPlayOnTheDataTableTimer();
		backKeyAsksWhetherToLeave();
		playerPropsHitTheOpponentBoardAndTheOpponentHitsBack();
		aTieLosesIsUploadedAndOkReturnsHome();
		aStrictlyHigherScoreWins();
	}

	private void bothBoardsPlayOnTheDataTableTimer() throws Exception {
		assertTrue(GameAssets.versusTimeLeft > 85); // versus seconds, res/data/cs.txt row 0: 90
		assertTrue(GameAssets.boss.name.length() > 0); // the random opponent
		// Up to three sweeps, in case one sweep clears no group.
		for (int i = 0; i < 3 && screen.playerBoard.getScore() == 0; i++)
			playAGroup();
		assertTrue(screen.playerBoard.getScore() > 0);
		waitUntil(() -> screen.opponentBoard.getScore() > 0, 5000); // the opponent plays by itself
		// The timer has run down since the 90 s start.
		assertTrue(GameAssets.versusTimeLeft < 90);
	}

	private void backKeyAsksWhetherToLeave() throws Exception {
		// 4 is the back key's code in both Android and libGDX.
		onGame(() -> screen.keyUp(4));
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出战斗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // continue
		idle();
		// 4 is the running match, the state startFromHome waits for.
		assertEquals(4, screen.state);
	}

	private void playerPropsHitTheOpponentBoardAndTheOpponentHitsBack() throws Exception {
		GameBoard opponent = screen.opponentBoard;
		pressWhenSettled("SkillButtonListener", 1); // the lock
		assertTrue(opponent.lockTaps > 0);
		// The profile gave 5 each of props 2 and 3, so one use leaves 4.
		waitUntil(() -> GameData.base.proNum[3] == 4, 5000); // used on the server
		pressWhenSettled("SkillButtonListener", 0); // the juice, while the target is locked: disabled
		assertFalse(opponent.isSplashed());
		waitUntil(() -> opponent.lockTaps == 0, 10000); // the opponent taps its lock away
		pressWhenSettled("SkillButtonListener", 0);
		assertTrue(opponent.isSplashed());
		waitUntil(() -> GameData.base.proNum[2] == 4, 5000);
		// Only two: the press on the locked target sent none.
		assertEquals(2, server.seen.stream().filter("usePro.do"::equals).count());

		// while the juice is on its own board, the opponent's prop timer runs out again and again:
		// it hits the player's board before its own is clear
		Field itemEventTimer = declared(GameBoard.class, "itemEventTimer");
		waitUntil(() -> done(() -> {
			// Set again at each check, on the game thread, so the next frame fires the opponent's
			// prop again.
			itemEventTimer.setFloat(opponent, 0.001f);
			return screen.playerBoard.lockTaps > 0 || screen.playerBoard.isSplashed() || !opponent.isSplashed();
		}), 10000);
		// Still splashed, so the hit on the player's board came first.
		assertTrue(opponent.isSplashed());
	}

	private void aTieLosesIsUploadedAndOkReturnsHome() throws Exception {
		endWith(500, 500);
		assertEquals(2.0f, GameAssets.battleResult, 0); // lost
		assertEquals(3, declared(GameScreen.class, "reward").getInt(screen)); // loss exp, cs.txt row 5
		pressWhenSettled("ConfirmListener", 0); // shown once the scores are counted and uploaded
		// The saved profile had score 0, plus the uploaded 500.
		waitUntil(() -> GameData.base.score == 500, 5000); // the stand-in's upScores answer
		// strTaskSta holds triples (task, progress, stage); index 7 is the third slot's progress,
		// the lose task.
		waitUntil(() -> GameData.base.taskSta[7] == 1, 5000); // a world match lost, counted on the server
		waitUntil(() -> screen.state == 2, 5000);
		// Scores are reset on the way home.
		assertEquals(0, screen.playerBoard.getScore());
	}

	private void aStrictlyHigherScoreWins() throws Exception {
		startFromHome();
		// One point ahead is enough; equal scores lose.
		endWith(501, 500);
		assertEquals(1.0f, GameAssets.battleResult, 0); // won
		assertEquals(10, declared(GameScreen.class, "reward").getInt(screen)); // win exp, cs.txt row 4
		// Index 4 is the second slot's progress, the win task.
		waitUntil(() -> GameData.base.taskSta[4] == 1, 5000); // a world match won
	}

	/** Both boards' scores set and the time run out in one frame. */
	private void endWith(int player, int opponent) throws Exception {
		Field score = declared(GameBoard.class, "score"), pending = declared(GameBoard.class, "pendingScore");
		// All in one call, so no frame sees the timer at 0 with only some fields set.
		onGame(() -> {
			score.setInt(screen.playerBoard, player);
			score.setInt(screen.opponentBoard, opponent);
			// With no pending points, the scores compared are exactly the ones set.
			pending.setInt(screen.playerBoard, 0);
			pending.setInt(screen.opponentBoard, 0);
			GameAssets.versusTimeLeft = 0;
			return null;
		});
		// battleResult stays 0 while a match runs.
		waitUntil(() -> GameAssets.battleResult != 0, 5000);
	}

	private static Field declared(Class<?> type, String name) throws Exception {
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** The condition, checked on the game thread between frames. */
	private boolean done(Callable<Boolean> condition) {
		try {
			return onGame(condition);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A profile on the stand-in, the menu's online button, sign-in, home, then home's start button. */
	private void startMatch(String profile) throws Exception {
		// Saved straight to the server before the menu, so the app's first getUser answers with
		// it.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/user/saveUser.do").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		// The uid is this device's, so getUser finds this profile; the profile's fields are
		// appended after name and sign.
		c.getOutputStream().write(("{\"uid\":\"" + DeviceInfo.uniqueId + "\",\"name\":\"Tester\",\"sign\":\"hi\""
				+ (profile.isEmpty() ? "" : "," + profile) + "}").getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
		waitForMenu();
		// The name shows that the saved profile reached the game's data.
		waitUntil(() -> server.seen.contains("getUser.do") && "Tester".equals(GameData.base.name), 10000);
		pressWhenSettled("OnlineModeListener", 0);
		waitUntil(() -> game.getScreen() instanceof GameScreen && ((GameScreen) game.getScreen()).state == 0, 10000);
		screen = (GameScreen) game.getScreen();
		pressWhenSettled("SignInClaimListener", 0); // sign-in
		pressWhenSettled("ActionButtonListener", 0);
		waitUntil(() -> screen.state == 2, 10000);
		startFromHome();
	}

	private void startFromHome() throws Exception {
		Actor start = settled("ConfirmButtonListener", 0); // its slide-in ends with a notice
		pressWhenSettled("PopupCloseListener", 0); // that notice closed
		press(start, null);
		// The battleResult check keeps a second match from passing on the first match's result.
		waitUntil(() -> screen.state == 4 && GameAssets.battleResult == 0, 15000); // after the countdown
	}

	/** Taps the player's board, two taps a cell, until a group is cleared. */
	private void playAGroup() throws Exception {
		int before = screen.playerBoard.getScore();
		for (int r = 0; r < 7; r++)
			for (int col = 0; col < GameAssets.gridColumns; col++) {
				// The middle of cell (col, r) in board-local units, one tileSize per cell.
				Vector2 at = new Vector2((col + 0.5f) * GameAssets.tileSize, (r + 0.5f) * GameAssets.tileSize);
				press(screen.playerBoard, at);
				press(screen.playerBoard, at);
				waitUntil(() -> true, 0);
				if (screen.playerBoard.getScore() > before)
					return;
			}
	}

	/** Presses the nth actor with that listener once it stands still (its slide-in done). */
	private void pressWhenSettled(String listener, int nth) throws Exception {
		press(settled(listener, nth), null);
	}

	private Actor settled(String listener, int nth) throws Exception {
		Actor[] found = new Actor[1];
		// found[0] is set inside the check; no actions left means its slide-in has finished.
		waitUntil(() -> done(() -> (found[0] = find(listener, nth)) != null && found[0].getActions().size == 0), 15000);
		return found[0];
	}

	/** A tap at the actor's local point (null: its middle), through the screen's input processor. */
	private void press(Actor actor, Vector2 local) throws Exception {
		onGame(() -> {
			// local is copied because localToStageCoordinates overwrites its argument, and
			// playAGroup passes the same vector twice.
			Vector2 at = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(
					local != null ? new Vector2(local) : new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			InputProcessor input = Gdx.input.getInputProcessor();
			// Down, then up, at one point with pointer 0 makes a single tap.
			input.touchDown((int) at.x, (int) at.y, 0, Buttons.LEFT);
			input.touchUp((int) at.x, (int) at.y, 0, Buttons.LEFT);
		});
	}

	/** The nth actor on the current screen's stages with a listener of that class. */
	private Actor find(String listener, int nth) throws Exception {
		// An array, so the count of matches still to skip carries across stages and recursion.
		int[] left = {nth};
		Actor a = null;
		for (Field f : game.getScreen().getClass().getDeclaredFields())
			if (a == null && f.getType() == Stage.class) {
				f.setAccessible(true);
				Stage stage = (Stage) f.get(game.getScreen());
				a = stage == null ? null : find(stage.getRoot(), listener, left);
			}
		return a;
	}

	private static Actor find(Actor actor, String listener, int[] left) {
		for (EventListener l : actor.getListeners())
			if (l.getClass().getSimpleName().equals(listener) && left[0]-- == 0)
				return actor;
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren()) {
				Actor a = find(child, listener, left);
				if (a != null)
					return a;
			}
		return null;
	}
}
