/*
 * Runs the whole game inside one libGDX Screen that is also the InputProcessor, using four stages
 * drawn each frame in a fixed order: background, game, then panel and dialog only while their
 * flags are set. setState switches between five scenes: daily slots, intro, home with rank list
 * and menu buttons, single-board game, and versus match. The show* methods fill the panel or
 * dialog stage and raise panelShown or dialogShown, and those flags decide both what is drawn and
 * which stage receives touches. render polls static flags in GameAssets once per frame and
 * consumes each one it acts on. show() must run before render or setState, because it creates the
 * stages and boards.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.data.NpcTable;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.ui.HonourButton;
import com.fh.tangguo.ui.AnimatedButton;
import com.fh.tangguo.ui.MailItem;
import com.fh.tangguo.ui.CountdownBadge;
import com.fh.tangguo.ui.GameBoard;
import com.fh.tangguo.ui.ShopList;
import com.fh.tangguo.ui.IconButton;
import com.fh.tangguo.ui.StarButton;
import com.fh.tangguo.ui.TypeBanner;
import com.fh.tangguo.ui.ToggleButton;
import com.fh.tangguo.ui.PlayerCard;
import com.fh.tangguo.ui.PulsingImageButton;
import com.fh.tangguo.ui.PressableImageButton;
import com.fh.tangguo.ui.SkillButton;
import com.fh.tangguo.ui.PlayerRow;
import com.fh.tangguo.ui.SelectButton;
import com.fh.tangguo.ui.TabButton;
import com.fh.tangguo.ui.LevelSlot;
import com.fh.tangguo.ui.SwitchButton;
import com.fh.tangguo.ui.PulseButton;
import com.fh.tangguo.ui.TaskRow;
import com.fh.tangguo.ui.ItemListPanel;

import java.lang.reflect.Array;
import java.util.Date;

public final class GameScreen implements InputProcessor, Screen
{

	public boolean swiping;
	public boolean finished;
	/**
	 * Created anew by each showStarLevel call and started by render on server reply 12, so it is
	 * null until the star panel has been opened once.
	 */
	CountdownBadge countdownBadge;
	/**
	 * Result of updateStarScore: the sum of the five star levels divided by ten, minus 0.5, capped
	 * at 50 and rounded to two decimals.
	 */
	double starScore;
	HonourButton[] badgeItems;
	ShopList[] shopPages;
	/**
	 * Set to a random whole number from 2 to 4, stored as a float, when render builds a versus
	 * opponent.
	 */
	float matchDelay;
	/**
	 * Set to 0 when a versus match is prepared and to -1 when endBattle shows the result.
	 */
	int resultStep;
	/**
	 * Filled by endBattle from checkpoint table row 4 on a win and row 5 otherwise.
	 */
	int reward;
	int playerScore;
	int opponentScore;
	PlayerCard playerCard;
	PlayerCard opponentCard;
	/**
	 * Text of the date when a versus match starts; buildStats(1) sends it back as the d1 field.
	 */
	String startTime;
	/**
	 * Set to 0.2 or 0.5 seconds by the dialog builders that assign it.
	 */
	float dialogDelay;
	/**
	 * Drawn first each frame and acted every frame, so nothing on it ever pauses.
	 */
	private Stage backgroundStage;
	/**
	 * Acted only while no pause, no battle result and fewer than ten unanswered pings; it is still
	 * drawn every frame, so it freezes in place.
	 */
	Stage gameStage;
	/**
	 * Holds the overlay panels; it is acted, drawn and given input only while panelShown is true.
	 */
	Stage panelStage;
	/**
	 * Topmost stage, drawn after the panel stage; while dialogShown is true it takes touch down
	 * and up ahead of the other stages.
	 */
	private Stage dialogStage;
	private Table rankTable;
	/**
	 * Raised through setStartGame and consumed by render once netState reaches 1 or 2.
	 */
	boolean startGame;
	private Table mailTable;
	/**
	 * 0 or less means play continues and the game stage gets touches; 1 means the end countdown is
	 * running and touches are swallowed; 2 means the round is over and the next touch release
	 * opens MenuScreen.
	 */
	int gameOverState;
	public GameBoard playerBoard;
	public GameBoard opponentBoard;
	Actor introTitle;
	Actor introSubtitle;
	Action introShowAction;
	Action introNextAction;
	Action introEndAction;
	/**
	 * animationDone and animationStep are reset by states 0 and 1 before their scenes are built.
	 */
	boolean animationDone;
	int animationStep;
	/**
	 * Makes the first render after assets finish loading choose the starting state exactly once.
	 */
	boolean initialized;
	int selection;
	ItemListPanel[] vipPages;
	Group pageGroup;
	float touchStartX;
	float slideOffset;
	/**
	 * Starts at -1 so the first setState call always differs from it and builds a scene.
	 */
	public int state = -1;
	boolean dragPending = false;
	/**
	 * Seconds each panel or button takes to slide in; showVip multiplies it by the VIP level plus
	 * one.
	 */
	float slideDuration = 0.2F;
	/**
	 * True until the first animated setupLayout call has slid the bars into place.
	 */
	private boolean firstLayout = true;
	private ScrollPane rankScroll;
	private ScrollPane spareScroll;
	private ScrollPane mailScroll;
	AnimatedButton skillTwoButton;
	PressableImageButton skillOneButton;
	SkillButton leftPropButton;
	SkillButton rightPropButton;
	/**
	 * Vertical position of the skill button row; for example a maxHeight of 900 with a
	 * screenHeight of 800 gives (900 - 800) / 2 + 20 = 70.
	 */
	int buttonY;
	boolean restarting;
	/**
	 * Seconds on the end-of-round countdown; render puts it back to 3 each time a board finishes.
	 */
	float countdown;
	/**
	 * Guards showPause so repeated presses do not rebuild the pause panel.
	 */
	boolean pauseShown;
	/**
	 * While true the panel stage is updated, drawn and given touches before the game stage.
	 */
	public boolean panelShown;
	boolean dialogShown;
	int selectedItem;
	float resultTimer;
	float spinAngle;
	int resultFrames;
	/**
	 * Holds five fixed tip strings, indexed 0 to 4.
	 */
	String[] itemTips;
	/**
	 * Used by touchUp to swap to MenuScreen once a round has ended.
	 */
	public MainGame game;
	/**
	 * Mode 1 in versus builds sends the first render to the home state with the player's own
	 * profile open.
	 */
	public int mode;

	/**
	 * Creates only the scroll panes and default values; stages and boards are created in show(),
	 * so none of the scene methods work until show() has run.
	 */
	public GameScreen(final MainGame game, final int gameMode)
	{
		// The three scroll panes start without a widget; showRankList and showMail attach their
		// tables later.
		rankScroll = new ScrollPane(null, GameAssets.skin);
		spareScroll = new ScrollPane(null, GameAssets.skin);
		mailScroll = new ScrollPane(null, GameAssets.skin);
		skillTwoButton = null;
		skillOneButton = null;
		leftPropButton = null;
		rightPropButton = null;
		buttonY = (GameAssets.maxHeight - GameAssets.screenHeight) / 2 + 20;
		restarting = false;
		countdown = 3.0F;
		pauseShown = false;
		panelShown = false;
		dialogShown = false;
		selectedItem = -1;
		resultTimer = 0.0F;
		spinAngle = 0.0F;
		resultFrames = 0;
		itemTips = (new String[] {
			"\u4EA4\u6362\uFF1A\u968F\u673A\u4EA4\u6362\u6392\u5217\u840C\u679C\u3002", "\u9B54\u68D2\uFF1A\u6D88\u63891\u4E2A\u9009\u5B9A\u7684\u840C\u679C\u3002", "\u679C\u6C41\uFF1A\u5F80\u5BF9\u624B\u5C4F\u5E55\u4E0A\u6CFC\u6E85\uFF0C\u8BA9TA\u770B\u4E0D\u6E05\u695A\u3002", "\u91D1\u9501\uff1a\u9501\u4F4F\u5BF9\u624B\u7684\u840C\u679C\uFF0C\u8BA9TA\u4E0D\u80FD\u6D88\u9664\u3002", "\u5587\u53ED\uFF1A\u5728\u4E3B\u9875\u53D1\u8A00\u65F6\u4F7F\u7528\u3002"
		});
		this.game = game;
		mode = gameMode;
	}

	/**
	 * Draws the tip frame 27 px right of x and centres the text horizontally on x + 240, 166 px
	 * up. The brown colour is set on the shared font and stays set for anything drawn with it
	 * afterwards.
	 */
	static void drawTipBox(Batch batch, float x, float y, String text)
	{
		batch.draw(GameAssets.tRegions[3], 27.0F + x, y);
		GameAssets.font.setColor(0.61960787F, 0.36078432F, 0.10980392F, 1.0F);
		GameAssets.font.draw(batch, text, x + 240.0F, y + 166.0F, 0.0F, Align.center, false);
	}

	/**
	 * Draws the panel frame at (x, y), then the title plate 144 px right and 608 px up, and then
	 * the chosen title frame over the plate at the same point.
	 */
	static void drawPanel(Batch batch, int title, float x, float y)
	{
		batch.draw(GameAssets.tRegions[1], x, y);
		batch.draw(GameAssets.tRegions[2], x + 144.0F, y + 608.0F);
		batch.draw(GameAssets.titleFrames[title], x + 144.0F, y + 608.0F);
	}

	/**
	 * Asks for the comment text: on non-desktop platforms through the platform api with a limit
	 * argument of 20, on desktop through libGDX's own text input dialog. Both listeners receive
	 * the screen and the target.
	 */
	static void inputComment(GameScreen screen, String target)
	{
		if (Gdx.app.getType() != Application.ApplicationType.Desktop)
		{
			MainGame.api.requestTextInput("\u8bf7\u8f93\u5165\u7559\u8a00\u5185\u5bb9", "", 20, new ChatSubmitListener(screen, target));
		}
		else
		{
			Gdx.input.getTextInput(new ChatInputListener(screen, target), "\u8bf7\u8f93\u5165\u53d1\u8a00\u5185\u5bb9", "", "");
		}
	}

	/**
	 * Builds the title bar, close button and skill buttons, and with animate also adds the player
	 * board and its effect actors. When animate is false and no animated layout has happened yet,
	 * nothing is built and actor and topButton stay null. The first animated call slides
	 * everything in; later calls place it directly.
	 */
	private void setupLayout(boolean animate)
	{
		PressableImageButton extraButton = null;
		Actor actor;
		PressableImageButton topButton;
		if (animate && firstLayout || !firstLayout)
		{
			actor = new TitleBarActor(this);
			actor.setPosition(0.0F, GameAssets.maxHeight);
			gameStage.addActor(actor);
			if (animate)
			{
				playerBoard.setActive(true);
				// The combo label is added before the board and the effect layers after it, so the
				// effects draw on top of the tiles.
				gameStage.addActor(playerBoard.getComboLabel());
				gameStage.addActor(playerBoard);
				for (int i = 0; i < playerBoard.getSparks().length; i++)
				{
					gameStage.addActor(playerBoard.getSparks()[i]);
				}

				gameStage.addActor(playerBoard.getFlashLayer());
				gameStage.addActor(playerBoard.getScoreEffect());
				gameStage.addActor(playerBoard.getBonusCard());
				gameStage.addActor(playerBoard.getBonusBar());
				gameStage.addActor(playerBoard.getExplosions());
			}
			topButton = new PressableImageButton(GameAssets.buttonFrames[6], GameAssets.buttonFrames[6]);
			// Keeps the close button 8 px from the right edge and 5 px below the top of the
			// extended height.
			topButton.setPosition(GameAssets.screenWidth - GameAssets.buttonFrames[6].getRegionWidth() - 8, GameAssets.maxHeight - GameAssets.buttonFrames[6].getRegionHeight() - 5);
			topButton.addListener(new CancelButtonListener(this));
			gameStage.addActor(topButton);
			// Must run before the slide-in block below, which moves skillOneButton and
			// skillTwoButton that this call creates.
			createButtons();
			if (GameAssets.hasExtraPack)
			{
				extraButton = new PressableImageButton(GameAssets.menuFrames[15], GameAssets.menuFrames[15]);
				// Places the extra button to the right of both skill button images, with 20 + 20 +
				// 30 px of gaps, 3 px above the bottom.
				extraButton.setPosition(GameAssets.buttonFrames[7].getRegionWidth() + 20 + 20 + GameAssets.buttonFrames[8].getRegionWidth() + 30, 3.0F);
				extraButton.addListener(new ExtraPackListener(this));
				gameStage.addActor(extraButton);
			}
		}
		else
		{
			topButton = null;
			actor = null;
		}
		// the first animated layout slides the bars in from outside the screen
		if (animate && firstLayout)
		{
			firstLayout = false;
			// Starts the bar 110 px above its resting height and eases it down over 0.5 s; the
			// close button gets the same offset so both arrive together.
			actor.setPosition(0.0F, GameAssets.maxHeight + 110);
			actor.addAction(Actions.moveTo(actor.getX(), GameAssets.maxHeight, 0.5F, Interpolation.exp5));
			topButton.setY(GameAssets.maxHeight + 110);
			topButton.addAction(Actions.moveTo(topButton.getX(), GameAssets.maxHeight - GameAssets.buttonFrames[6].getRegionHeight() - 5, 0.5F, Interpolation.exp5));
			// Skill buttons rise from y = -100 to y = 10 over the same 0.5 s.
			skillOneButton.setY(-100.0F);
			skillOneButton.addAction(Actions.moveTo(skillOneButton.getX(), 10.0F, 0.5F, Interpolation.exp5));
			skillTwoButton.setY(-100.0F);
			skillTwoButton.addAction(Actions.moveTo(skillTwoButton.getX(), 10.0F, 0.5F, Interpolation.exp5));
			// extraButton is null whenever hasExtraPack is false.
			if (GameAssets.hasExtraPack && !GameAssets.versusEnabled)
			{
				extraButton.setY(-100.0F);
				extraButton.addAction(Actions.moveTo(extraButton.getX(), 3.0F, 0.5F, Interpolation.exp5));
			}
		}
	}

	/**
	 * Lets the match listener request a start; render picks up the flag on the next frame.
	 */
	static void setStartGame(GameScreen screen)
	{
		screen.startGame = true;
	}

	/**
	 * Returns to normal play, so touches reach the game stage again.
	 */
	static void clearGameOver(GameScreen screen)
	{
		screen.gameOverState = 0;
	}

	/**
	 * Stops drawing and updating the dialog stage; its actors stay on it until the next dialog
	 * clears it.
	 */
	static void closeDialog(GameScreen screen)
	{
		screen.dialogShown = false;
	}

	/**
	 * Reuses one table, clearing its rows, and fills it from one of four lists: type 0 to 3
	 * selects listOne to listFour, and any other type leaves it empty. render passes areaTab * 2 +
	 * listTab, so areaTab 1 with listTab 0 gives 2 and shows listThree.
	 */
	private void showRankList(int type)
	{
		if (rankTable == null)
		{
			rankTable = new Table(GameAssets.skin);
		}
		else
		{
			rankTable.clear();
		}
		switch (type)
		{
		case 0:
			for (int i = 0; i < GameData.listOne.size; i++)
			{
				// Each row gets its position in the list, which it can use as its rank number.
				rankTable.add(new PlayerRow(i, this, (BeanBase) GameData.listOne.get(i)));
				rankTable.row();
			}
			break;

		case 1:
			for (int i = 0; i < GameData.listTwo.size; i++)
			{
				rankTable.add(new PlayerRow(i, this, (BeanBase) GameData.listTwo.get(i)));
				rankTable.row();
			}
			break;

		case 2:
			for (int i = 0; i < GameData.listThree.size; i++)
			{
				rankTable.add(new PlayerRow(i, this, (BeanBase) GameData.listThree.get(i)));
				rankTable.row();
			}
			break;

		case 3:
			for (int i = 0; i < GameData.listFour.size; i++)
			{
				rankTable.add(new PlayerRow(i, this, (BeanBase) GameData.listFour.get(i)));
				rankTable.row();
			}
			break;

		default:
			break;
		}
		rankTable.left();
		rankTable.top();
		rankTable.layout();
		rankScroll.setWidget(rankTable);
		// The pane starts one screen width to the right and slides to x = 12, sized 480 by 435
		// above y = 185.
		rankScroll.setPosition(GameAssets.screenWidth + 12, 185.0F);
		rankScroll.setSize(480.0F, 435.0F);
		rankScroll.addAction(Actions.moveTo(12.0F, rankScroll.getY(), 0.5F, Interpolation.exp5));
		// Group.addActor detaches an actor from its old parent first, so calling this again moves
		// the same pane rather than adding a second one.
		gameStage.addActor(rankScroll);
		// Keeps the shared primary layer drawn above the newly added list.
		GameAssets.primaryLayer.toFront();
	}

	/**
	 * Adds a button that starts one screen width right of its resting x of 125 at y = 235 and
	 * slides in; the type is passed to its listener.
	 */
	final void addCloseButton(int type)
	{
		PressableImageButton closeButton = new PressableImageButton(GameAssets.tRegions[13], GameAssets.tRegions[13]);
		closeButton.setPosition(125.0F, 235.0F);
		closeButton.addListener(new ActionButtonListener(this, type));
		closeButton.setX(GameAssets.screenWidth + 125);
		closeButton.addAction(Actions.moveTo(125.0F, closeButton.getY(), slideDuration));
		dialogStage.addActor(closeButton);
	}

	/**
	 * After a single-board round: a completed level goes to the intro state. Otherwise
	 * gameOverState becomes 2, so the next touch release opens the menu; the board's turn is ended
	 * and the mission is reported with only the end time.
	 */
	static void continueOrFinish(GameScreen screen)
	{
		if (screen.playerBoard.checkLevelComplete())
		{
			screen.setState(1);
		}
		else
		{
			screen.restarting = true;
			screen.restarting = false;
			screen.panelShown = false;
			screen.gameOverState = 2;
			screen.playerBoard.endTurn();
			MainGame.api.completeMission("\u666e\u901a\u6a21\u5f0f", screen.buildStats(0));
		}
	}

	/**
	 * Maps the VIP level and money spent onto one progress scale with integer division. Level 0
	 * covers 0 to 70, each level from 1 to 5 adds up to 60 on top of 70 + 60 × (level − 1), and
	 * level 6 is fixed at 385. For example, level 2 with moneyBuy 50 and cost 100 gives 50 × 60 /
	 * 100 + 130 = 160. Other levels return 0, and a cost of zero throws ArithmeticException.
	 */
	static int getVipProgress()
	{
		int progress = 0;
		switch (GameData.base.vip)
		{
		case 0:
			progress = GameData.base.moneyBuy * 70 / Tables.instance.rewardTable.getCost(1);
			break;

		case 1:
			progress = GameData.base.moneyBuy * 60 / Tables.instance.rewardTable.getCost(2) + 70;
			break;

		case 2:
			progress = GameData.base.moneyBuy * 60 / Tables.instance.rewardTable.getCost(3) + 130;
			break;

		case 3:
			progress = GameData.base.moneyBuy * 60 / Tables.instance.rewardTable.getCost(4) + 190;
			break;

		case 4:
			progress = GameData.base.moneyBuy * 60 / Tables.instance.rewardTable.getCost(5) + 250;
			break;

		case 5:
			progress = GameData.base.moneyBuy * 60 / Tables.instance.rewardTable.getCost(6) + 310;
			break;

		case 6:
			progress = 385;
			break;

		default:
			break;
		}
		return progress;
	}

	/**
	 * Clears only the pause flag; the panel remains shown until panelShown is cleared elsewhere.
	 */
	static void closePause(GameScreen screen)
	{
		screen.pauseShown = false;
	}

	/**
	 * Recomputes buttonY: versus raises the row by half the extra height plus 20, and single play
	 * puts it at 10. It then places the two skill buttons at x = 27 and 140, and in versus two
	 * item buttons at 253 and 366, keeping a 113 px spacing.
	 */
	private void createButtons()
	{
		if (GameAssets.versusEnabled)
		{
			buttonY = (GameAssets.maxHeight - GameAssets.screenHeight) / 2 + 20;
		}
		else
		{
			buttonY = 10;
		}
		skillOneButton = new PressableImageButton(GameAssets.buttonFrames[7], GameAssets.buttonFrames[7]);
		skillOneButton.setPosition(27.0F, buttonY);
		skillOneButton.addListener(new SkillOneListener(this));
		gameStage.addActor(skillOneButton);
		// The animated button is given the player board, so playerBoard must already exist, as
		// show() ensures.
		skillTwoButton = new AnimatedButton(playerBoard, GameAssets.buttonFrames[8], GameAssets.buttonFrames[8]);
		skillTwoButton.setPosition(140.0F, buttonY);
		skillTwoButton.addListener(new SkillTwoListener(this));
		gameStage.addActor(skillTwoButton);
		if (GameAssets.versusEnabled)
		{
			leftPropButton = new SkillButton(0, this, GameAssets.fFrames[2], GameAssets.fFrames[12]);
			leftPropButton.setPosition(253.0F, buttonY);
			gameStage.addActor(leftPropButton);
			rightPropButton = new SkillButton(1, this, GameAssets.fFrames[3], GameAssets.fFrames[13]);
			rightPropButton.setPosition(366.0F, buttonY);
			gameStage.addActor(rightPropButton);
		}
	}

	/**
	 * Slides a back button, 10 px from the right edge, from y = -100 up to y = 10; the -200 in
	 * setPosition is replaced by setY before the slide starts.
	 */
	private void addBackButton()
	{
		PressableImageButton backButton = new PressableImageButton(GameAssets.tRegions[10], GameAssets.tRegions[10]);
		backButton.setPosition(GameAssets.screenWidth - GameAssets.tRegions[10].getRegionWidth() - 10, -200.0F);
		backButton.addListener(new PanelBackListener(this));
		backButton.setY(-100.0F);
		backButton.addAction(Actions.moveTo(backButton.getX(), 10.0F, slideDuration, Interpolation.linear));
		panelStage.addActor(backButton);
	}

	/**
	 * Example: star levels 10, 20, 30, 40 and 50 sum to 150, and 150 / 10 − 0.5 gives 14.5. Any
	 * result from 49 upward is raised straight to 50.
	 */
	private void updateStarScore()
	{
		float total = 0.0F;
		for (int i = 0; i < 5; i++)
		{
			total += GameData.base.starLvl[i];
		}
		starScore = 0.0;
		starScore = total / 10.0F - 0.5F + starScore;
		if (starScore >= 49.0)
		{
			starScore = 50.0;
		}
		// keep two decimals
		starScore = Math.round(starScore * 100.0) / 100.0;
	}

	/**
	 * Adds a close button whose listener gets type 0.
	 */
	static void addDismissButton(GameScreen screen)
	{
		screen.addCloseButton(0);
	}

	/**
	 * Same platform split as inputComment, but the listeners receive only the screen.
	 */
	final void inputSpeech()
	{
		if (Gdx.app.getType() != Application.ApplicationType.Desktop)
		{
			MainGame.api.requestTextInput("\u8bf7\u8f93\u5165\u53d1\u8a00\u5185\u5bb9", "", 20, new SpeechSubmitListener(this));
		}
		else
		{
			Gdx.input.getTextInput(new SpeechInputListener(this), "\u8bf7\u8f93\u5165\u53d1\u8a00\u5185\u5bb9", "", "");
		}
	}

	/**
	 * Replaces any open panel with the coin shop. The frame slides from the right edge to the x
	 * that centres tRegions[1], for example (480 − 440) / 2 = 20 on a 480 px screen with a 440 px
	 * frame; the list page slides to x = 20.
	 */
	public final void showCoinShop()
	{
		panelStage.clear();
		panelShown = true;
		Actor actor = new CoinShopPanelActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		ShopList page = new ShopList(2);
		panelStage.addActor(page);
		page.setPosition(GameAssets.screenWidth + 20, 0.0F);
		page.addAction(Actions.moveTo(20.0F, page.getY(), slideDuration));
		addBackButton();
	}

	/**
	 * Does nothing when the state is unchanged, so rebuilding the current scene needs a different
	 * state first. Each of cases 0 to 4 clears the background and game stages before building; any
	 * other value is stored with nothing built.
	 */
	public final void setState(int newState)
	{
		if (state != newState)
		{
			state = newState;
			switch (state)
			{
			case 0:
			{
				backgroundStage.clear();
				gameStage.clear();
				animationDone = false;
				animationStep = 0;
				LogoActor background = new LogoActor(this);
				backgroundStage.addActor(background);
				Actor actor = new GiftTextActor(this);
				actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70.0F);
				actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
				gameStage.addActor(actor);
				// Seven slots in two rows: indices 0 to 3 at y = 470 and x = 37 + 103i, and
				// indices 4 to 6 at y = 306 shifted 54 px right to sit under the gaps. For
				// example, slot 5 lands at x = 91 + 103 = 194.
				LevelSlot[] days = new LevelSlot[7];
				// Built from the last index down, so lower-numbered slots are added later and
				// drawn above their neighbours.
				for (int i = days.length - 1; i >= 0; i--)
				{
					days[i] = new LevelSlot(i);
					if (i < 4)
					{
						days[i].setPosition(GameAssets.screenWidth + 37 + i * 103, 470.0F);
						days[i].addAction(Actions.moveTo(i * 103 + 37, days[i].getY(), slideDuration));
					}
					else
					{
						days[i].setPosition(GameAssets.screenWidth + 91 + (i - 4) * 103, 306.0F);
						days[i].addAction(Actions.moveTo((i - 4) * 103 + 91, days[i].getY(), slideDuration));
					}
					gameStage.addActor(days[i]);
				}
				PulsingImageButton claimButton = new PulsingImageButton(GameAssets.tRegions[11], GameAssets.tRegions[11]);
				claimButton.setPosition(125.0F, 100.0F);
				claimButton.addListener(new SignInClaimListener(this));
				claimButton.setX(GameAssets.screenWidth + 125);
				claimButton.addAction(Actions.moveTo(125.0F, claimButton.getY(), slideDuration));
				gameStage.addActor(claimButton);
				break;
			}

			case 1:
			{
				// Resetting the battle result lets render act the game stage again after a versus
				// result.
				GameAssets.battleResult = 0.0F;
				backgroundStage.clear();
				gameStage.clear();
				animationDone = false;
				animationStep = 0;
				// The runnables are wrapped in actions here so the title, the subtitle and later
				// runnables can chain them. The title bounces in, waits 0.5 s and runs the show
				// action; the subtitle bounces in, starts blinking 0.2 s later and runs the next
				// action 1.5 s after that.
				introShowAction = Actions.run(new ShowSubtitleRunnable(this));
				introNextAction = Actions.run(new SlideOutRunnable(this));
				introEndAction = Actions.run(new NextSceneRunnable(this));
				IntroBackgroundActor background = new IntroBackgroundActor(this);
				backgroundStage.addActor(background);
				introTitle = new ScoreActor(this);
				introTitle.setPosition(GameAssets.screenWidth, GameAssets.screenHeight / 2);
				introTitle.addAction(Actions.sequence(Actions.moveTo(GameAssets.screenWidth / 2, introTitle.getY(), 0.2F, Interpolation.bounce), Actions.delay(0.5F), introShowAction));
				gameStage.addActor(introTitle);
				introSubtitle = new BlinkingHintActor(this);
				introSubtitle.setPosition(GameAssets.screenWidth, GameAssets.screenHeight / 2 - 12);
				introSubtitle.addAction(Actions.sequence(Actions.moveTo(GameAssets.screenWidth / 2, introSubtitle.getY(), 0.2F, Interpolation.bounce), Actions.delay(0.2F), Actions.run(new StartBlinkRunnable(this)), Actions.delay(1.5F), introNextAction));
				// Without animation this builds the bars only if an animated layout already
				// happened, and never adds the board.
				setupLayout(false);
				break;
			}

			case 2:
			{
				GameAssets.flushTasks();
				backgroundStage.clear();
				gameStage.clear();
				// Runs once the start button has risen from y = -25 to 85 and waited 0.2 s.
				RunnableAction enterAction = Actions.run(new DelayedRefreshTask(this));
				NoticeTimerActor background = new NoticeTimerActor(this);
				backgroundStage.addActor(background);
				PressableImageButton startButton = new PressableImageButton(GameAssets.aRegions[21], GameAssets.aRegions[21]);
				startButton.setPosition(GameAssets.screenWidth / 2 - GameAssets.aRegions[21].getRegionWidth() / 2, 70.0F);
				startButton.addListener(new ConfirmButtonListener(this));
				startButton.setY(-25.0F);
				startButton.addAction(Actions.sequence(Actions.moveTo(startButton.getX(), 85.0F, 0.5F, Interpolation.exp5), Actions.delay(0.2F), enterAction));
				gameStage.addActor(startButton);
				Actor rankPanel = new FrameActor(this);
				gameStage.addActor(rankPanel);
				rankPanel.setPosition(5.0F, 170.0F);
				rankPanel.setX(GameAssets.screenWidth + 5);
				rankPanel.addAction(Actions.moveTo(5.0F, rankPanel.getY(), 0.5F, Interpolation.exp5));
				// Two region tabs at y = 685, 163 px apart, and below them two list tabs at y =
				// 625, 205 px apart, each sliding in from one screen width to the right.
				for (int i = 0; i < 2; i++)
				{
					TabButton regionTab = new TabButton(i, GameAssets.aRegions[i * 2 + 7], GameAssets.aRegions[i * 2 + 8]);
					regionTab.setPosition(i * 163 + 72, 685.0F);
					gameStage.addActor(regionTab);
					regionTab.setX(GameAssets.screenWidth + 72 + i * 163);
					regionTab.addAction(Actions.moveTo(i * 163 + 72, regionTab.getY(), 0.5F, Interpolation.exp5));
				}

				for (int i = 0; i < 2; i++)
				{
					SelectButton rankTab = new SelectButton(i, GameAssets.aRegions[i * 2 + 4], GameAssets.aRegions[i * 2 + 3]);
					rankTab.setPosition(i * 205 + 30, 625.0F);
					gameStage.addActor(rankTab);
					rankTab.setX(GameAssets.screenWidth + 30 + i * 205);
					rankTab.addAction(Actions.moveTo(i * 205 + 30, rankTab.getY(), 0.5F, Interpolation.exp5));
				}

				PressableImageButton activityButton = new PressableImageButton(GameAssets.aRegions[18], GameAssets.aRegions[18]);
				activityButton.setPosition(264.0F, GameAssets.maxHeight - 48);
				activityButton.addListener(new ActivityClickListener(this));
				gameStage.addActor(activityButton);
				PressableImageButton mailButton = new PressableImageButton(GameAssets.aRegions[19], GameAssets.aRegions[19]);
				mailButton.setPosition(340.0F, GameAssets.maxHeight - 48);
				mailButton.addListener(new MailClickListener(this));
				gameStage.addActor(mailButton);
				PressableImageButton settingButton = new PressableImageButton(GameAssets.aRegions[20], GameAssets.aRegions[20]);
				settingButton.setPosition(420.0F, GameAssets.maxHeight - 48);
				settingButton.addListener(new ExitToMenuListener(this));
				gameStage.addActor(settingButton);
				Actor infoBar = new MoneyView(this);
				infoBar.setPosition(8.0F, GameAssets.maxHeight - 53);
				gameStage.addActor(infoBar);
				// The info bar and the three top buttons start 110 px above their resting y and
				// drop into place over 0.5 s.
				infoBar.setY(infoBar.getY() + 110.0F);
				infoBar.addAction(Actions.moveTo(infoBar.getX(), GameAssets.maxHeight - 53, 0.5F, Interpolation.exp5));
				activityButton.setY(activityButton.getY() + 110.0F);
				activityButton.addAction(Actions.moveTo(activityButton.getX(), GameAssets.maxHeight - 48, 0.5F, Interpolation.exp5));
				mailButton.setY(mailButton.getY() + 110.0F);
				mailButton.addAction(Actions.moveTo(mailButton.getX(), GameAssets.maxHeight - 48, 0.5F, Interpolation.exp5));
				settingButton.setY(settingButton.getY() + 110.0F);
				settingButton.addAction(Actions.moveTo(settingButton.getX(), GameAssets.maxHeight - 48, 0.5F, Interpolation.exp5));
				// Opens on list 1 until a tab changes the selection.
				showRankList(1);
				// Buttons 0 to 4 sit in the bottom row at x = 6 + 96i; buttons 5 and 6 sit higher,
				// at y = 70 on the left and y = 90 at x = 374.
				IconButton[] homeButtons = new IconButton[7];
				for (int i = 0; i < 7; i++)
				{
					homeButtons[i] = new IconButton(i);
					if (i == 5)
					{
						homeButtons[i].setPosition(6.0F, 65.0F);
						gameStage.addActor(homeButtons[i]);
						homeButtons[i].setY(-45.0F);
						homeButtons[i].addAction(Actions.moveTo(homeButtons[i].getX(), 70.0F, 0.5F, Interpolation.exp5));
					}
					else if (i == 6)
					{
						homeButtons[i].setPosition(374.0F, 80.0F);
						gameStage.addActor(homeButtons[i]);
						homeButtons[i].setY(-30.0F);
						homeButtons[i].addAction(Actions.moveTo(homeButtons[i].getX(), 90.0F, 0.5F, Interpolation.exp5));
					}
					else
					{
						homeButtons[i].setPosition(i * 96 + 6, 2.0F);
						gameStage.addActor(homeButtons[i]);
						homeButtons[i].setY(-110.0F);
						homeButtons[i].addAction(Actions.moveTo(homeButtons[i].getX(), 2.0F, 0.5F, Interpolation.exp5));
					}
				}

				homeButtons[0].addListener(new ProfileButtonListener(this));
				homeButtons[1].addListener(new ItemShopClickListener(this));
				homeButtons[2].addListener(new TaskClickListener(this));
				homeButtons[3].addListener(new StarLevelClickListener(this));
				homeButtons[4].addListener(new BadgeClickListener(this));
				homeButtons[5].addListener(new VipClickListener(this));
				homeButtons[6].addListener(new SpeechClickListener(this));
				GameAssets.primaryLayer.toFront();
				// Added last so the shared layer draws above the whole home scene.
				gameStage.addActor(GameAssets.primaryLayer);
				break;
			}

			case 3:
			{
				MainGame.api.startMission("\u666e\u901a\u6a21\u5f0f");
				backgroundStage.clear();
				gameStage.clear();
				PanelBackgroundActor background = new PanelBackgroundActor(this);
				backgroundStage.addActor(background);
				// The animated layout brings in the player board and its effects; the first call
				// also slides the bars in.
				setupLayout(true);
				break;
			}

			case 4:
			{
				MainGame.api.startMission(new StringBuilder("\u5bf9\u6218\u6a21\u5f0f").append(GameAssets.areaTab == 0 ? "\u4e16\u754c" : "\u4e2d\u56fd").toString());
				// Saved so buildStats(1) can report when the match began.
				startTime = new Date().toString();
				backgroundStage.clear();
				gameStage.clear();
				PanelActor background = new PanelActor(this);
				// Add order sets draw order: background, both boards with their flash layers,
				// buttons and player info, then explosions and splash icons on top of both boards.
				gameStage.addActor(background);
				gameStage.addActor(playerBoard);
				gameStage.addActor(playerBoard.getFlashLayer());
				gameStage.addActor(opponentBoard);
				gameStage.addActor(opponentBoard.getFlashLayer());
				createButtons();
				PlayerInfoActor overlay = new PlayerInfoActor(this);
				gameStage.addActor(overlay);
				gameStage.addActor(playerBoard.getExplosions());
				gameStage.addActor(opponentBoard.getExplosions());
				gameStage.addActor(playerBoard.getSplashIcons());
				gameStage.addActor(opponentBoard.getSplashIcons());
				// Opening the banner on the panel stage sends touches to it rather than to the
				// boards until panelShown is cleared.
				panelStage.clear();
				panelShown = true;
				TypeBanner matchCountdown = new TypeBanner(this);
				panelStage.addActor(matchCountdown);
				matchCountdown.setType(26);
				break;
			}

			default:
				break;
			}
		}
	}

	/**
	 * Replaces any open dialog with a text message and a close button of type 1; render uses it
	 * for pending messages and network failures.
	 */
	public final void showMessage(String message)
	{
		dialogStage.clear();
		dialogShown = true;
		Actor actor = new TextMessageActor(this, message);
		actor.setPosition(GameAssets.screenWidth, 220.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		dialogStage.addActor(actor);
		addCloseButton(1);
	}

	public final void showPause()
	{
		if (!pauseShown)
		{
			pauseShown = true;
			// Stops music and effects before the pause panel is built.
			GameAssets.pauseMusic();
			GameAssets.stopEffect();
			panelStage.clear();
			panelShown = true;
			Actor actor = new TitleActor(this);
			actor.setPosition(GameAssets.screenWidth, 200.0F);
			actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.menuRegions[0].getRegionWidth() / 2 - 4, actor.getY(), slideDuration));
			panelStage.addActor(actor);
			PressableImageButton resumeButton = new PressableImageButton(GameAssets.menuRegions[1], GameAssets.menuRegions[1]);
			resumeButton.setPosition(GameAssets.screenWidth, 360.0F);
			resumeButton.addListener(new ResumeListener(this));
			resumeButton.setX(GameAssets.screenWidth);
			resumeButton.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.menuRegions[1].getRegionWidth() / 2, resumeButton.getY(), slideDuration));
			panelStage.addActor(resumeButton);
			ToggleButton musicToggle = new ToggleButton(GameAssets.menuRegions[2], GameAssets.menuRegions[3]);
			musicToggle.setPosition(GameAssets.screenWidth / 2 - GameAssets.menuRegions[2].getRegionWidth() / 2, 225.0F);
			musicToggle.setX(GameAssets.screenWidth);
			// The music toggle, sound toggle and quit button share row y = 225 and slide to x =
			// 80, 195 and 310.
			musicToggle.addAction(Actions.moveTo(80.0F, musicToggle.getY(), slideDuration));
			panelStage.addActor(musicToggle);
			SwitchButton soundToggle = new SwitchButton(GameAssets.menuRegions[4], GameAssets.menuRegions[5]);
			soundToggle.setPosition(GameAssets.screenWidth / 2 - GameAssets.menuRegions[4].getRegionWidth() / 2, 225.0F);
			soundToggle.setX(GameAssets.screenWidth);
			soundToggle.addAction(Actions.moveTo(195.0F, soundToggle.getY(), slideDuration));
			panelStage.addActor(soundToggle);
			PressableImageButton quitButton = new PressableImageButton(GameAssets.menuRegions[6], GameAssets.menuRegions[6]);
			quitButton.setPosition(310.0F, 225.0F);
			quitButton.addListener(new QuitListener(this));
			quitButton.setX(GameAssets.screenWidth);
			quitButton.addAction(Actions.moveTo(310.0F, quitButton.getY(), slideDuration));
			panelStage.addActor(quitButton);
		}
	}

	/**
	 * Item 2 splashes the player's own board unless it is already splashed, and item 3 locks it;
	 * any other value does nothing.
	 */
	public final void applyItemEffect(int item)
	{
		if (item == 2)
		{
			if (!playerBoard.isSplashed())
			{
				playerBoard.splash();
			}
		}
		else if (item == 3)
		{
			playerBoard.startLock();
		}
	}

	/**
	 * Lays six VIP pages one screen width apart in a group six screens wide. The group's resting x
	 * shifts left by (vip − 1) screen widths, so VIP N shows page N − 1, and VIP 0 and 1 both show
	 * page 0. The slide lasts slideDuration × (vip + 1), for example 0.8 s at VIP 3.
	 */
	public final void showVip()
	{
		int i = 0;
		panelStage.clear();
		panelShown = true;
		// The drag listener on the group lets the player swipe between the pages.
		pageGroup = new ClipGroup(this);
		pageGroup.addListener(new PageDragListener(this));
		pageGroup.setSize(GameAssets.screenWidth * 6, GameAssets.screenHeight);
		pageGroup.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 200.0F);
		// scroll to the page of the current VIP level
		pageGroup.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2
				- (GameData.base.vip > 0 ? (GameData.base.vip - 1) * GameAssets.screenWidth : 0), pageGroup.getY(),
				slideDuration * (GameData.base.vip + 1)));
		vipPages = new ItemListPanel[6];
		for (; i < 6; i++)
		{
			vipPages[i] = new ItemListPanel(i);
			vipPages[i].setX(GameAssets.screenWidth * i + 20);
			pageGroup.addActor(vipPages[i]);
		}
		Actor actor = new VipBarActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		panelStage.addActor(pageGroup);
		PulsingImageButton buyButton = new PulsingImageButton(GameAssets.coinFrames[5], GameAssets.coinFrames[5]);
		buyButton.setPosition(125.0F, 80.0F);
		buyButton.addListener(new ShopPurchaseListener(this));
		buyButton.setX(GameAssets.screenWidth + 125);
		buyButton.addAction(Actions.moveTo(125.0F, buyButton.getY(), slideDuration));
		panelStage.addActor(buyButton);
		addBackButton();
	}

	/**
	 * Builds a purchase popup whose image is chosen by index: a confirm button at maxHeight − 730
	 * and a close button 60 px from the right edge that bounces in. Both buttons pass the index to
	 * their listeners. The image is centred using the width of menuFrames[3] whatever the index.
	 */
	public final void showPopup(int index)
	{
		dialogStage.clear();
		dialogShown = true;
		Actor actor = new IconActor(this, index);
		actor.setPosition(GameAssets.screenWidth, GameAssets.maxHeight - GameAssets.menuFrames[index].getRegionHeight());
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.menuFrames[3].getRegionWidth() / 2, actor.getY(), slideDuration));
		dialogStage.addActor(actor);
		PulsingImageButton confirmButton = new PulsingImageButton(GameAssets.menuFrames[4], GameAssets.menuFrames[4]);
		confirmButton.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.menuFrames[4].getRegionWidth() / 2, GameAssets.maxHeight - 730);
		confirmButton.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.menuFrames[4].getRegionWidth() / 2, GameAssets.maxHeight - 730, slideDuration));
		dialogStage.addActor(confirmButton);
		confirmButton.addListener(new PackBuyListener(this, index));
		dialogStage.addActor(confirmButton);
		PressableImageButton closeButton = new PressableImageButton(GameAssets.menuFrames[5], GameAssets.menuFrames[5]);
		closeButton.setPosition(GameAssets.screenWidth + GameAssets.screenWidth - 60, GameAssets.maxHeight - 53);
		closeButton.addListener(new PopupCloseListener(this, index));
		closeButton.addAction(Actions.moveTo(GameAssets.screenWidth - 60, GameAssets.maxHeight - 53, slideDuration, Interpolation.bounceOut));
		dialogStage.addActor(closeButton);
	}

	/**
	 * Recomputes the star score, then builds a fresh badge so render's reply-12 branch starts the
	 * current one. DelayedStateRunnable runs 0.5 s after the info frame arrives.
	 */
	public final void showStarLevel()
	{
		panelStage.clear();
		panelShown = true;
		updateStarScore();
		countdownBadge = new CountdownBadge();
		Actor actor = new MoneyInfoActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		RunnableAction action = Actions.run(new DelayedStateRunnable(this));
		actor.addAction(Actions.sequence(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration), Actions.delay(0.5F), action));
		panelStage.addActor(actor);
		int[] dimensions = {6, 5};
		// Reflection builds the same 6 by 5 array that new StarButton[6][5] would.
		StarButton[][] levelButtons = (StarButton[][]) Array.newInstance(StarButton.class, dimensions);
		for (int row = 0; row < levelButtons.length; row++)
		{
			for (int column = 0; column < levelButtons[0].length; column++)
			{
				// Row 0 and row 1 both use frame set 0, and row r from 2 up uses set r − 1; the
				// button gets row − 1, so the top row receives −1.
				levelButtons[row][column] = new StarButton(column, row - 1, GameAssets.starPackFrames[row < 2 ? 0 : row - 1][column + 6],
						GameAssets.starPackFrames[row < 2 ? 0 : row - 1][column + 6]);
				// Row 0 sits at y = 620 and rows 1 to 5 step down 72 px from 500, ending at y =
				// 212 for row 5; columns are 80 px apart from x = 58.
				levelButtons[row][column].setPosition(GameAssets.screenWidth + 58 + column * 80, row == 0 ? 620 : 500 - (row - 1) * 72);
				levelButtons[row][column].addAction(Actions.moveTo(column * 80 + 58, levelButtons[row][column].getY(), slideDuration));
				panelStage.addActor(levelButtons[row][column]);
			}
		}
		PressableImageButton confirmButton = new PressableImageButton(GameAssets.heroFrames[7], GameAssets.heroFrames[7]);
		confirmButton.setPosition(210.0F, 90.0F);
		confirmButton.addListener(new StarUpgradeListener(this));
		confirmButton.setX(GameAssets.screenWidth + 210);
		confirmButton.addAction(Actions.moveTo(210.0F, 90.0F, slideDuration, Interpolation.bounceOut));
		panelStage.addActor(confirmButton);
		panelStage.addActor(countdownBadge);
		addBackButton();
	}

	/**
	 * Shows the profile of GameAssets.bean; render opens it with type 0 after setting bean to the
	 * player, and with type 1 after server reply 11. The type picks the action button image and is
	 * passed to its listener.
	 */
	public final void showProfile(int type)
	{
		panelStage.clear();
		panelShown = true;
		Actor actor = new RecordPanelActor(this);
		actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		PlayerCard card = new PlayerCard(GameAssets.bean, GameAssets.screenWidth + 20, 570, 0);
		panelStage.addActor(card);
		PressableImageButton[] itemButtons = new PressableImageButton[5];
		for (int i = 0; i < itemButtons.length; i++)
		{
			itemButtons[i] = new PressableImageButton(GameAssets.fFrames[i], GameAssets.fFrames[i]);
			// Five item buttons 86 px apart at y = 195, starting 20 px inside the panel frame;
			// each gets its own tip listener below.
			itemButtons[i].setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 20 + i * 86, 195.0F);
			itemButtons[i].addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 20 + i * 86, itemButtons[i].getY(), slideDuration));
			panelStage.addActor(itemButtons[i]);
		}
		itemButtons[0].addListener(new ItemTipListener0(this));
		itemButtons[1].addListener(new ItemTipListener1(this));
		itemButtons[2].addListener(new ItemTipListener2(this));
		itemButtons[3].addListener(new ItemTipListener3(this));
		itemButtons[4].addListener(new ItemTipListener4(this));
		Actor overlay = new ProductSlotsActor(this);
		overlay.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70.0F);
		overlay.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(overlay);
		addBackButton();
		PressableImageButton actionButton = new PressableImageButton(GameAssets.eFrames[type == 0 ? 3 : 2], GameAssets.eFrames[type != 0 ? 2 : 3]);
		actionButton.setPosition(10.0F, -200.0F);
		actionButton.addListener(new ProfileActionListener(this, type));
		actionButton.setY(-100.0F);
		actionButton.addAction(Actions.moveTo(actionButton.getX(), 10.0F, slideDuration, Interpolation.linear));
		panelStage.addActor(actionButton);
		// Empties the shared chat layer's items before placing it on this panel.
		GameAssets.chatLayer.items.clear();
		panelStage.addActor(GameAssets.chatLayer);
	}

	@Override
	public final void dispose()
	{
		// Null checks cover dispose running before show() has created the stages.
		if (backgroundStage != null)
		{
			backgroundStage.dispose();
		}
		if (panelStage != null)
		{
			panelStage.dispose();
		}
		if (dialogStage != null)
		{
			dialogStage.dispose();
		}
	}

	/**
	 * Lists one row per task, 90 px apart from y = 363, and adds the claim button and back button.
	 */
	public final void showTasks()
	{
		panelStage.clear();
		panelShown = true;
		Actor actor = new TaskListActor(this);
		actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		// three status entries per task
		for (int i = 0; i < GameData.base.taskSta.length / 3; i++)
		{
			TaskRow item = new TaskRow(i);
			item.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 20, 363 - i * 90);
			item.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 20, item.getY(), slideDuration));
			panelStage.addActor(item);
		}
		PulseButton taskButton = new PulseButton(GameAssets.tRegions[11], GameAssets.tRegions[12]);
		taskButton.setPosition(125.0F, 90.0F);
		taskButton.setX(GameAssets.screenWidth + 125);
		taskButton.addAction(Actions.moveTo(125.0F, taskButton.getY(), slideDuration));
		panelStage.addActor(taskButton);
		addBackButton();
	}

	/**
	 * Shows an honour reward dialog for the given type, with a close button of type 1.
	 */
	public final void showNotice(int type)
	{
		dialogStage.clear();
		dialogShown = true;
		Actor actor = new HonourRewardActor(this, type);
		actor.setPosition(GameAssets.screenWidth, 220.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		dialogStage.addActor(actor);
		addCloseButton(1);
	}

	/**
	 * Places fifteen badges in a group three screens wide that can be dragged sideways.
	 */
	public final void showBadges()
	{
		panelStage.clear();
		panelShown = true;
		pageGroup = new ListClipGroup(this);
		pageGroup.addListener(new SlideDragListener(this));
		pageGroup.setSize(GameAssets.screenWidth * 3, GameAssets.screenHeight);
		pageGroup.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 115.0F);
		pageGroup.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, pageGroup.getY(), slideDuration));
		badgeItems = new HonourButton[15];
		// nine badges per page in a 3x3 grid
		for (int i = 0; i < 15; i++)
		{
			badgeItems[i] = new HonourButton(this, i);
			HonourButton item = badgeItems[i];
			// x = 25 + 140 × (i % 3), plus one screen width from index 9 on; y = 360 − 180 × ((i %
			// 9) / 3). For example, badge 10 lands in column 1 and row 0, at screenWidth + 165 and
			// y = 360.
			int column = i % 3 * 140 + 25;
			item.setX((i > 8 ? GameAssets.screenWidth : 0) + column);
			badgeItems[i].setY(360 - i % 9 / 3 * 180);
			pageGroup.addActor(badgeItems[i]);
		}
		Actor actor = new ShelfBackdropActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		panelStage.addActor(pageGroup);
		addBackButton();
	}

	/**
	 * Two shop pages one screen apart in a group two screens wide; offset is added to the resting
	 * x, so an offset of −screenWidth brings the second page to where the first would sit.
	 * RefreshTask runs 0.5 s after the frame arrives.
	 */
	public final void showItemShop(int offset)
	{
		panelStage.clear();
		panelShown = true;
		pageGroup = new ScrollClipGroup(this);
		pageGroup.addListener(new SlideTouchListener(this));
		pageGroup.setSize(GameAssets.screenWidth * 2, GameAssets.screenHeight);
		pageGroup.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 115.0F);
		pageGroup.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + offset, pageGroup.getY(), slideDuration));
		shopPages = new ShopList[2];
		for (int i = 0; i < 2; i++)
		{
			shopPages[i] = new ShopList(i);
			shopPages[i].setX(GameAssets.screenWidth * i + 20);
			pageGroup.addActor(shopPages[i]);
		}
		Actor actor = new ShelfFrameActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		RunnableAction action = Actions.run(new RefreshTask(this));
		actor.addAction(Actions.sequence(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration), Actions.delay(0.5F), action));
		panelStage.addActor(actor);
		panelStage.addActor(pageGroup);
		addBackButton();
	}

	/**
	 * With a non-zero type, appends the VIP level, the five star levels and both times with no
	 * separators between fields. For example, VIP 2 with levels 1 to 5 gives
	 * "vip:2s:1s:2s:3s:4s:5d1:…d2:…". Type 0 sends only the end time.
	 */
	protected final String buildStats(int type)
	{
		if (type != 0)
		{
			String stats = "vip:" + GameData.base.vip;
			for (int i = 0; i < 5; i++)
			{
				stats += "s:" + GameData.base.starLvl[i];
			}
			return stats + "d1:" + startTime + "d2:" + new Date();
		}
		return "d2:" + new Date();
	}

	/**
	 * Shows the activity preview panel with a back button.
	 */
	public final void showActivity()
	{
		panelStage.clear();
		panelShown = true;
		Actor actor = new PreviewActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		addBackButton();
	}

	public final void showMail()
	{
		panelStage.clear();
		panelShown = true;
		Actor actor = new MailHintActor(this);
		actor.setPosition(GameAssets.screenWidth, 70.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		panelStage.addActor(actor);
		// The mail list is built only while tipsOn is true; otherwise the panel shows just its
		// frame and back button.
		if (GameData.tipsOn)
		{
			// The table is reused in the same way as the rank table, one MailItem per mail index,
			// inside a 425 by 550 pane that slides to x = 25.
			if (mailTable == null)
			{
				mailTable = new Table(GameAssets.skin);
			}
			else
			{
				mailTable.clear();
			}
			for (int i = 0; i < GameData.mailList.size; i++)
			{
				mailTable.add(new MailItem(this, i));
				mailTable.row();
			}
			mailTable.left();
			mailTable.top();
			mailTable.layout();
			mailScroll.setWidget(mailTable);
			mailScroll.setPosition(GameAssets.screenWidth + 25, 95.0F);
			mailScroll.setSize(425.0F, 550.0F);
			mailScroll.addAction(Actions.moveTo(25.0F, mailScroll.getY(), 0.5F, Interpolation.exp5));
			panelStage.addActor(mailScroll);
		}
		addBackButton();
	}

	/**
	 * Shows the tip dialog for an item type, with a 0.2 s dialog delay and a close button of type
	 * 1.
	 */
	public final void showItemTip(int type)
	{
		dialogStage.clear();
		dialogShown = true;
		dialogDelay = 0.2F;
		Actor actor = new ItemTipActor(this, type);
		actor.setPosition(GameAssets.screenWidth, 220.0F);
		actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
		dialogStage.addActor(actor);
		addCloseButton(1);
	}

	@Override
	public final void hide()
	{
	}

	/**
	 * Ends a versus match: a win only when the player's score is strictly higher, so a tie counts
	 * as a loss. The non-zero battleResult stops render from acting the game stage, which freezes
	 * both boards. The reward, the task counters and the mission report depend on the outcome.
	 */
	public final void endBattle()
	{
		GameAssets.playSound(GameAssets.SOUND_TIME_LOOP);
		GameAssets.stopMusic();
		playerScore = playerBoard.getScore();
		opponentScore = opponentBoard.getScore();
		if (playerScore > opponentScore)
		{
			GameAssets.battleResult = 1.0F;
			reward = Tables.instance.checkpointTable.getValue(4);
			if (GameAssets.areaTab == 0)
			{
				// World area: task 3 counts every match, task 4 counts wins and task 5 counts
				// losses. The other area uses tasks 0, 1 and 2 the same way.
				GameData.base.changeTask(1, 3, 1);
				GameData.base.changeTask(1, 4, 1);
			}
			else
			{
				GameData.base.changeTask(1, 0, 1);
				GameData.base.changeTask(1, 1, 1);
			}
			MainGame.api.completeMission(new StringBuilder("\u5bf9\u6218\u6a21\u5f0f").append(GameAssets.areaTab == 0 ? "\u4e16\u754c" : "\u4e2d\u56fd").toString(), buildStats(1));
		}
		else
		{
			reward = Tables.instance.checkpointTable.getValue(5);
			GameAssets.battleResult = 2.0F;
			if (GameAssets.areaTab == 0)
			{
				GameData.base.changeTask(1, 3, 1);
				GameData.base.changeTask(1, 5, 1);
			}
			else
			{
				GameData.base.changeTask(1, 0, 1);
				GameData.base.changeTask(1, 2, 1);
			}
			MainGame.api.failMission(new StringBuilder("\u5bf9\u6218\u6a21\u5f0f").append(GameAssets.areaTab == 0 ? "\u4e16\u754c" : "\u4e2d\u56fd").toString(), buildStats(1));
		}
		panelStage.clear();
		panelShown = true;
		resultTimer = 0.0F;
		// resultStep -1 and 12 frames start the result animation in BattleResultActor.
		resultStep = -1;
		resultFrames = 12;
		Actor actor = new BattleResultActor(this);
		actor.setPosition(0.0F, 0.0F);
		panelStage.addActor(actor);
	}

	/**
	 * Does nothing at VIP 0; otherwise shows the VIP reward dialog with a close button of type 2.
	 */
	public final void showVipGift()
	{
		if (GameData.base.vip > 0)
		{
			dialogStage.clear();
			dialogShown = true;
			Actor actor = new VipRewardView(this);
			actor.setPosition(GameAssets.screenWidth, 220.0F);
			actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
			dialogStage.addActor(actor);
			addCloseButton(2);
		}
	}

	@Override
	public final boolean keyDown(int keycode)
	{
		return false;
	}

	@Override
	public final boolean keyTyped(char character)
	{
		return false;
	}

	/**
	 * The back key asks for quit dialog 1 during a versus match, pauses a single-board game, and
	 * asks for dialog 0 anywhere else. It always returns false.
	 */
	@Override
	public final boolean keyUp(int keycode)
	{
		if (keycode == Keys.BACK)
		{
			if (state == 4)
			{
				MainGame.api.requestQuitDialog(1);
			}
			else if (state == 3)
			{
				showPause();
			}
			else
			{
				MainGame.api.requestQuitDialog(0);
			}
		}
		return false;
	}

	@Override
	public final boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public final void pause()
	{
	}

	/**
	 * Keeps loading assets and does nothing else until loading finishes. It then draws the stages
	 * in order, handles the end of a round, and consumes one pending event per frame: a payment
	 * result, a message, a match start, a server reply or a quit request.
	 */
	@Override
	public final void render(float delta)
	{
		GameAssets.finishLoading(false);
		if (GameAssets.assetsLoaded)
		{
			if (!initialized)
			{
				initialized = true;
				// Versus builds go home for mode 1 with the own profile open, go home when
				// loginNum is negative, and otherwise start at the daily slots. Other builds take
				// the intro state if firstLaunch is set, and state 3 otherwise.
				if (GameAssets.versusEnabled)
				{
					if (mode == 1)
					{
						setState(2);
						GameAssets.bean = GameData.base;
						showProfile(0);
					}
					else if (GameData.base.loginNum < 0)
					{
						setState(2);
					}
					else
					{
						setState(0);
					}
				}
				else if (GameAssets.firstLaunch)
				{
					setState(1);
				}
				else
				{
					setState(3);
				}
				// Input is routed to this screen only after the first state exists, so touches
				// during loading never reach the unbuilt stages.
				Gdx.input.setInputProcessor(this);
				// A later GameScreen in a non-versus build sees this flag as true and starts at
				// the intro state, unless something resets it.
				GameAssets.firstLaunch = true;
			}
			Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			// The background stage is drawn before it acts, so its updates appear on the next
			// frame.
			backgroundStage.draw();
			backgroundStage.act();
			gameStage.draw();
			if (!pauseShown && GameAssets.battleResult == 0.0F && GameAssets.unansweredPings < 10)
			{
				gameStage.act();
				// Detects the end of a single-board round once: gameOverState becomes 1, which
				// blocks game touches, and the countdown actor slides in while the board starts
				// its bonus round.
				if (playerBoard.isFinished() && !panelShown && gameOverState <= 0)
				{
					if (gameOverState <= 0)
					{
						gameOverState = 1;
						countdown = 3.0F;
						Actor actor = new CountdownActor(this);
						actor.setPosition(GameAssets.screenWidth, 300.0F);
						actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2, actor.getY(), slideDuration));
						gameStage.addActor(actor);
					}
					playerBoard.startBonusRound();
				}
			}
			if (panelShown)
			{
				panelStage.act();
				panelStage.draw();
			}
			if (dialogShown)
			{
				dialogStage.act();
				dialogStage.draw();
			}
			// Value 2 marks a finished payment; it is cleared first so the payment is applied only
			// once.
			if (GameAssets.pendingReward == 2)
			{
				GameAssets.pendingReward = 0;
				switch (GameAssets.payIndex)
				{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					// Indices 0 to 7 go to the platform purchase call and reset every rank list
					// flag; indices 0 to 3 also close the dialog.
					MainGame.api.buyItem(GameAssets.payIndex);
					for (int i = 0; i < GameAssets.rankListFlags.length; i++)
					{
						GameAssets.rankListFlags[i] = 0;
					}
					if (GameAssets.payIndex < 4)
					{
						dialogShown = false;
					}
					break;

				case 8:
					// Indices 8 to 12 add stars from shop table rows 13 to 17, column 2, and save
					// at once; for example, index 10 reads row 15.
					GameData.star += Tables.instance.shopTable.getValue(13, 2);
					GameData.save();
					break;

				case 9:
					GameData.star += Tables.instance.shopTable.getValue(14, 2);
					GameData.save();
					break;

				case 10:
					GameData.star += Tables.instance.shopTable.getValue(15, 2);
					GameData.save();
					break;

				case 11:
					GameData.star += Tables.instance.shopTable.getValue(16, 2);
					GameData.save();
					break;

				case 12:
					GameData.star += Tables.instance.shopTable.getValue(17, 2);
					GameData.save();
					break;

				default:
					break;
				}
			}
			if (GameAssets.pendingMessage != null)
			{
				// A pending message takes priority and also clears serverReply, so a reply that
				// arrives in the same frame is dropped.
				showMessage(GameAssets.pendingMessage);
				GameAssets.pendingMessage = null;
				GameAssets.serverReply = 0;
			}
			else if (startGame)
			{
				System.out.println("startGame==" + startGame + "|" + GameAssets.netState);
				// netState 2 reports failure and cancels the start. Any value other than 1 or 2
				// leaves startGame set, so the check and the print repeat on every frame until it
				// changes.
				if (GameAssets.netState == 2)
				{
					showMessage("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
					startGame = false;
					GameAssets.unansweredPings = 0;
				}
				else if (GameAssets.netState == 1)
				{
					// build a random opponent for the match
					BeanBase base = new BeanBase();
					GameAssets.boss = base;
					base.icon = base.iconName = "" + MathUtils.random(0, 4);
					GameAssets.boss.sex = MathUtils.random(0, 1);
					GameAssets.boss.lv = MathUtils.random(0, 28);
					GameAssets.boss.exp = MathUtils.random(0, 20);
					// Opponent score lies between half and double the player's score; 1000 gives
					// 500 to 2000, and a score of 0 gives 0.
					GameAssets.boss.score = MathUtils.random(GameData.base.score / 2, GameData.base.score * 2);
					// World area picks nation 0 to 18; the other area fixes nation 0 and picks
					// province 0 to 33.
					if (GameAssets.areaTab == 0)
					{
						GameAssets.boss.nation = MathUtils.random(0, 18);
					}
					else
					{
						GameAssets.boss.nation = MathUtils.random(0, 0);
						GameAssets.boss.prov = MathUtils.random(0, 33);
					}
					BeanBase nameTarget = GameAssets.boss;
					NpcTable nameTable = Tables.instance.npcTable;
					int nation = GameAssets.boss.nation;
					// Names and signatures come from npc table row 3 for nation 0 and row 2
					// otherwise, columns 1 and 2, split on semicolons. MathUtils.random(n) is
					// inclusive, so length − 1 covers every entry.
					String[] names = nameTable.rows[nation == 0 ? 3 : 2][1].split(";");
					nameTarget.name = names[MathUtils.random(names.length - 1)];
					BeanBase signTarget = GameAssets.boss;
					NpcTable signTable = Tables.instance.npcTable;
					int signNation = GameAssets.boss.nation;
					String[] signs = signTable.rows[signNation == 0 ? 3 : 2][2].split(";");
					signTarget.sign = signs[MathUtils.random(signs.length - 1)];
					// Three of the seven draws force VIP 0 and the rest pick 0 to 6, so VIP 0
					// comes up with chance 3/7 + 4/7 × 1/7 = 25/49.
					if (MathUtils.random(0, 6) < 3)
					{
						GameAssets.boss.vip = 0;
					}
					else
					{
						GameAssets.boss.vip = MathUtils.random(0, 6);
					}
					// Match state is reset before the matchmaking panel opens: task counts, both
					// item cooldowns, both boards, the remaining time from checkpoint row 0, the
					// result timer and the combo count.
					GameAssets.boss.init();
					GameAssets.resetTaskCounts();
					GameAssets.juiceCooldown = 0.0F;
					GameAssets.lockCooldown = 0.0F;
					playerBoard.reset();
					opponentBoard.reset();
					GameAssets.versusTimeLeft = Tables.instance.checkpointTable.getValue(0);
					resultTimer = 0.0F;
					resultStep = 0;
					startTime = new Date().toString();
					GameAssets.comboCount = 0;
					panelStage.clear();
					panelShown = true;
					matchDelay = MathUtils.random(2, 4);
					Actor actor = new MatchmakingActor(this);
					actor.setPosition(0.0F, 0.0F);
					panelStage.addActor(actor);
					PlayerCard card = new PlayerCard(GameData.base, 6, 600, 1);
					panelStage.addActor(card);
					startGame = false;
					GameAssets.unansweredPings = 0;
				}
			}
			else
			{
				// During a versus match any server reply is discarded.
				if (state == 4)
				{
					GameAssets.serverReply = 0;
				}
				switch (GameAssets.serverReply)
				{
				case 10:
					showRankList(GameAssets.areaTab * 2 + GameAssets.listTab);
					break;

				case 11:
					MainGame.api.requestChat("", GameAssets.bean.uid);
					showProfile(1);
					break;

				case 12:
					updateStarScore();
					// Relies on showStarLevel having created countdownBadge beforehand.
					countdownBadge.start();
					break;

				case 14:
				{
					int loginNum = GameData.base.loginNum;
					dialogStage.clear();
					dialogShown = true;
					dialogDelay = 0.5F;
					Actor actor = new ItemRewardActor(this, loginNum);
					actor.setPosition(GameAssets.screenWidth, 220.0F);
					dialogStage.addActor(actor);
					// Setting loginNum to −1 marks the daily reward as given; at start-up a
					// negative value sends a versus build straight to the home state.
					GameData.base.loginNum = -1;
					break;
				}

				case 30:
					// Opens speech input only while the player holds at least one of item 4.
					if (GameData.base.proNum[4] > 0)
					{
						inputSpeech();
					}
					break;

				case 40:
				{
					dialogStage.clear();
					dialogShown = true;
					dialogDelay = 0.2F;
					Actor actor = new TaskRewardActor(this);
					actor.setPosition(GameAssets.screenWidth, 220.0F);
					actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, actor.getY(), slideDuration));
					dialogStage.addActor(actor);
					addCloseButton(1);
					break;
				}

				default:
					break;
				}
				// Clears the reply after handling, so each reply is acted on at most once.
				GameAssets.serverReply = 0;
			}
			// A quit request returns to the home state and is cleared, so it fires only once.
			if (GameAssets.quitRequest == 1)
			{
				GameAssets.quitRequest = 0;
				setState(2);
			}
		}
	}

	@Override
	public final void resize(int width, int height)
	{
	}

	@Override
	public final void resume()
	{
	}

	@Override
	public final boolean scrolled(float amountX, float amountY)
	{
		return false;
	}

	/**
	 * The background stage stretches to fill the window; the other three extend their world to
	 * keep the aspect ratio. The opponent board exists only in versus builds, and state 4 depends
	 * on it.
	 */
	@Override
	public final void show()
	{
		backgroundStage = new Stage(new StretchViewport(GameAssets.screenWidth, GameAssets.screenHeight));
		gameStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
		panelStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
		dialogStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
		playerBoard = new GameBoard(this, 0);
		if (GameAssets.versusEnabled)
		{
			opponentBoard = new GameBoard(this, 1);
		}
	}

	/**
	 * Touches go to the dialog stage if it is shown, else to the panel stage, else to the game
	 * stage only while no round end is in progress. The stages are called directly rather than
	 * through a multiplexer, and the method always returns false.
	 */
	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		if (dialogShown)
		{
			dialogStage.touchDown(screenX, screenY, pointer, button);
		}
		else if (panelShown)
		{
			panelStage.touchDown(screenX, screenY, pointer, button);
		}
		else if (gameOverState <= 0)
		{
			gameStage.touchDown(screenX, screenY, pointer, button);
		}
		return false;
	}

	/**
	 * Drags skip the dialog stage and, during a round end, are ignored completely.
	 */
	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer)
	{
		if (gameOverState <= 0)
		{
			if (panelShown)
			{
				panelStage.touchDragged(screenX, screenY, pointer);
			}
			else
			{
				gameStage.touchDragged(screenX, screenY, pointer);
			}
		}
		return false;
	}

	/**
	 * Releases follow the same order as touchDown; during a round end they are swallowed, except
	 * that state 2 replaces this screen with a new MenuScreen.
	 */
	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if (dialogShown)
		{
			dialogStage.touchUp(screenX, screenY, pointer, button);
		}
		else if (panelShown)
		{
			panelStage.touchUp(screenX, screenY, pointer, button);
		}
		else if (gameOverState > 0)
		{
			if (gameOverState == 2)
			{
				game.setScreen(new MenuScreen(game, false));
			}
		}
		else
		{
			gameStage.touchUp(screenX, screenY, pointer, button);
		}
		return false;
	}
}
