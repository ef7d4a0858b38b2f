/*
 * Runs the main menu. It builds a stretched background stage holding MenuBackgroundActor, an
 * extend-viewport stage whose buttons slide in on show, and a dialog stage that is created lazily
 * for message overlays. The screen is itself the input processor and forwards touches to exactly
 * one stage: the dialog stage while dialogVisible is set, otherwise the main stage. Mode selection
 * sets the shared layout values in GameAssets and then switches screens.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Align;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.ui.PressableImageButton;
import com.fh.tangguo.ui.SwitchButton;
import com.fh.tangguo.ui.ToggleButton;

public final class MenuScreen implements InputProcessor, Screen {

    /**
     * backStage and mainStage are rebuilt on every show() and disposed in hide(); dialogStage
     * survives across calls to showDialog.
     */
    private Stage backStage;
    private Stage mainStage;
    private Stage dialogStage;

    public MainGame game;
    /**
     * Decides both whether the dialog stage is drawn and which stage receives touches.
     */
    boolean dialogVisible = false;
    public int selected = 0;
    float angle;
    /**
     * Slide-in time in seconds, shared by every button and dialog animation on this screen.
     */
    private float animDuration = 0.2f;

    public MenuScreen(MainGame game,boolean fromSplash) {
        this.game = game;
        // Only the first arrival from the splash, with assets ready, starts the music and requests
        // player info. NextScreenListener passes false, so returning to the menu restarts neither.
        if (fromSplash && GameAssets.assetsLoaded){
            GameAssets.playMusic();
            MainGame.api.requestPlayerInfo();
        }
    }

    /**
     * Draws the dialog panel offset 27 to the right of x. The text is centred on x + 240 because a
     * target width of 0 with Align.center centres it on that point.
     */
    static void drawDialog(Batch batch, float x, float y, String text) {
        batch.draw(GameAssets.tRegions[3], 27 + x, y);
        GameAssets.font.setColor(0.61960787f, 0.36078432f, 0.10980392f, 1);
        GameAssets.font.draw(batch, text, x + 240, y + 166, 0, Align.center, false);
    }

    static void closeDialog(MenuScreen menu) {
        menu.dialogVisible = false;
    }

    /**
     * Sets versusEnabled and the three layout values that the next screen reads, then replaces
     * this screen; online without a stored name detours to character creation with chapter 0.
     */
    static void selectMode(MenuScreen menu, boolean online) {
        GameAssets.versusEnabled = online;
        if (online) {
            // the online layout is shifted by the extra height of the device
            GameAssets.layoutTop = GameAssets.onlineLayoutTop;
            // The middle and bottom rows move up by the gap between maxHeight and screenHeight;
            // for example, with 900 and 800 they are both raised by 100.
            GameAssets.layoutMiddle = GameAssets.onlineLayoutMiddle
                    + (GameAssets.maxHeight - GameAssets.screenHeight);
            GameAssets.layoutBottom = GameAssets.onlineLayoutBottom
                    + (GameAssets.maxHeight - GameAssets.screenHeight);
            // a player without a name has to create a character first
            if (GameData.base.name.length() == 0) {
                menu.game.setScreen(new CharacterCreateScreen(menu.game, 0));
            } else {
                menu.game.setScreen(new GameScreen(menu.game, 0));
            }
        } else {
            GameAssets.layoutTop = GameAssets.offlineLayoutTop;
            GameAssets.layoutMiddle = GameAssets.offlineLayoutMiddle;
            GameAssets.layoutBottom = GameAssets.offlineLayoutBottom;
            menu.game.setScreen(new GameScreen(menu.game, 0));
        }
    }

    @Override
    public final void hide() {
        // show builds both stages again.
        backStage.dispose();
        mainStage.dispose();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void render(float delta) {
        // Clears with alpha 0; all three stages draw over this cleared buffer.
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Each stage draws before it acts, so action changes show up on the following frame; the
        // dialog stage comes last so it covers the menu.
        backStage.draw();
        backStage.act();

        mainStage.draw();
        mainStage.act();

        if (dialogVisible) {
            dialogStage.draw();
            dialogStage.act();
        }
    }

    /**
     * Per-layer counters for MenuBackgroundActor. frameTimers counts draws, and frameIndex points
     * into the matching row of frameSequences.
     */
    int[] frameTimers = new int[4];
    int[] frameIndex = new int[4];
    /**
     * Each row is a list of vertical pixel offsets added to a layer's base y, which gives the
     * layer a rising and falling bob; the rows have 16, 20, 14 and 24 entries.
     */
    int[][] frameSequences = new int[][]{
            {
                    1, 2, 3, 4, 5, 6, 7, 8, 7, 6, 5, 4, 3, 2, 1, 0
            }, {
                    3, 2, 1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 9, 8, 7, 6, 5, 4
            }, {
            2, 1, 0, 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3
    }, {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0
    }
    };

    @Override
    public final void resize(int width, int height) {

    }

    @Override
    public final void show() {
        // Background art stretches to the full window, while the buttons keep their aspect ratio
        // through the extend viewport.
        backStage = new Stage(new StretchViewport(GameAssets.screenWidth,
                GameAssets.screenHeight));
        mainStage = new Stage(new ExtendViewport(GameAssets.screenWidth,
                GameAssets.screenHeight));
        backStage.clear();
        mainStage.clear();
        Actor actor = new MenuBackgroundActor(this);
        backStage.addActor(actor);
        Actor onlineButton = new PressableImageButton(new TextureRegion(
                GameAssets.oRegions[12]), new TextureRegion(
                GameAssets.oRegions[12]));
        onlineButton.setPosition(GameAssets.screenWidth / 2
                - GameAssets.oRegions[12].getRegionWidth() / 2, 359);
        onlineButton.addListener(new OnlineModeListener(this));
        // Overrides the x from setPosition so the online button starts fully off the left edge and
        // bounces to the centred x at y 359.
        onlineButton.setX(-GameAssets.oRegions[12].getRegionWidth());
        onlineButton.addAction(Actions.moveTo(GameAssets.screenWidth / 2
                        - GameAssets.oRegions[12].getRegionWidth() / 2,
                onlineButton.getY(), animDuration, Interpolation.bounceOut));

        mainStage.addActor(onlineButton);

        Actor offlineButton = new PressableImageButton(new TextureRegion(
                GameAssets.oRegions[11]), new TextureRegion(
                GameAssets.oRegions[11]));
        offlineButton.setPosition(GameAssets.screenWidth / 2
                - GameAssets.oRegions[11].getRegionWidth() / 2, 270);
        offlineButton.addListener(new OfflineModeListener(this));
        // The offline button starts at the right edge and slides to the centre, opposite to the
        // online button.
        offlineButton.setX(GameAssets.screenWidth);
        offlineButton.addAction(Actions.moveTo(GameAssets.screenWidth / 2
                        - GameAssets.oRegions[11].getRegionWidth() / 2,
                offlineButton.getY(), animDuration, Interpolation.bounceOut));

        mainStage.addActor(offlineButton);


        SwitchButton sound = new SwitchButton(GameAssets.oRegions[15],
                GameAssets.oRegions[14]);
        // The y from setPosition is replaced by -100, so each bottom-row button rises from below
        // the screen to y = 5.
        sound.setPosition(144, -200);
        sound.setY(-100);
        sound.addAction(Actions.moveTo(sound.getX(), 5,
                animDuration, Interpolation.bounceOut));
        mainStage.addActor(sound);

        ToggleButton music = new ToggleButton(GameAssets.oRegions[16],
                GameAssets.oRegions[17]);
        music.setPosition(252, -200);
        music.setY(-100);
        music.addAction(Actions.moveTo(music.getX(), 5,
                animDuration, Interpolation.bounceOut));
        mainStage.addActor(music);

        Actor shopButton = new PressableImageButton(new TextureRegion(
                GameAssets.oRegions[13]), new TextureRegion(
                GameAssets.oRegions[13]));
        shopButton.setPosition(36, -200);
        shopButton.addListener(new ShopClickListener(this));
        shopButton.setY(-100);
        shopButton.addAction(Actions.moveTo(shopButton.getX(), 5,
                animDuration, Interpolation.bounceOut));
        mainStage.addActor(shopButton);


        Actor settingsButton = new PressableImageButton(new TextureRegion(
                GameAssets.oRegions[18]), new TextureRegion(
                GameAssets.oRegions[18]));
        settingsButton.setPosition(360, -200);
        settingsButton.addListener(new SettingsClickListener(this));
        settingsButton.setY(-100);
        settingsButton.addAction(Actions.moveTo(settingsButton.getX(), 5,
                animDuration, Interpolation.bounceOut));
        mainStage.addActor(settingsButton);
        // Input goes to this screen rather than to a stage, so the touchDown and touchUp overrides
        // below decide which stage sees each event.
        Gdx.input.setInputProcessor(this);

    }

    @Override
    public final void dispose() {

    }

    public final void showDialog(String text) {
        // The dialog stage is created on first use and then reused; clear() removes any previous
        // dialog, so only one is shown at a time.
        if (dialogStage == null) {
            dialogStage = new Stage(new ExtendViewport(
                    GameAssets.screenWidth, GameAssets.screenHeight));
        }
        dialogStage.clear();
        dialogVisible = true;
        Actor dialog = new MessageOverlayActor(this, text);
        dialog.setPosition(GameAssets.screenWidth, 220);
        // The panel slides in from the right edge to a position centred on the width of
        // tRegions[1], keeping y = 220.
        dialog.addAction(Actions.moveTo(GameAssets.screenWidth / 2 -
                        GameAssets.tRegions[1].getRegionWidth() / 2, dialog.getY(),
                animDuration));
        dialogStage.addActor(dialog);
        PressableImageButton closeButton = new PressableImageButton(
                GameAssets.tRegions[13],
                GameAssets.tRegions[13]);
        closeButton.setPosition(125, 235);
        closeButton.addListener(new ContinueClickListener(this));
        // The close button also starts off the right edge, 125 past it, and slides to x = 125 with
        // the panel.
        closeButton.setX(GameAssets.screenWidth + 125);
        closeButton.addAction(Actions.moveTo(125,
                closeButton.getY(), animDuration));
        dialogStage.addActor(closeButton);

    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        // The Back key hands quitting to the platform API with argument 0; the event is still
        // reported as unhandled.
        if (keycode == Keys.BACK) {
            MainGame.api.requestQuitDialog(0);
        }
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer,
                                   int button) {
        // While a dialog is up, the main-stage buttons get no touches.
        if (dialogVisible) {
            dialogStage.touchDown(screenX, screenY, pointer, button);
        } else {
            mainStage.touchDown(screenX, screenY, pointer, button);
        }
        // Both touch handlers return false even after forwarding the event to a stage.
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer,
                                 int button) {
        if (dialogVisible) {
            dialogStage.touchUp(screenX, screenY, pointer, button);
        } else {
            mainStage.touchUp(screenX, screenY, pointer, button);
        }
        return false;
    }

}
