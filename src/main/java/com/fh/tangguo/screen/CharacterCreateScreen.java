package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.ui.AvatarButton;
import com.fh.tangguo.ui.ChoiceButton;
import com.fh.tangguo.ui.NameInputButton;
import com.fh.tangguo.ui.PressableImageButton;
import com.fh.tangguo.ui.SelectIcon;

/** 角色创建界面 */
public final class CharacterCreateScreen implements InputProcessor, Screen {
    /** 背景层 */
    private Stage backStage;
    /** UI层 */
    private Stage uiStage;
    /** 国家列表 */
    private Table nationTable;
    /**
     * The pane is built with no widget; nationTable is attached to it in the first frame of
     * render.
     */
    private ScrollPane nationScroll = new ScrollPane(null, GameAssets.skin);
    /** 禹域列表 */
    private Table provinceTable;
    private ScrollPane provinceScroll = new ScrollPane(null, GameAssets.skin);
    /** 文字对话框 */
    private Stage dialogStage;
    /** 是否显示文字对话框 */
    boolean dialogShown = false;
    /** 主游戏，用于设置屏幕 */
    MainGame game;
    /**
     * Passed on to GameScreen when the profile is submitted.
     */
    public int chapterIndex;

    /** 构造方法 */
    public CharacterCreateScreen(MainGame game, int indx) {
        this.game = game;
        this.chapterIndex = indx;
    }

    private float animDuration = 0.2f;

    @Override
    public void show() {
        // Reset so that the next render call builds all actors again; each show starts a fresh
        // pair of stages.
        initialized = false;
        backStage = new Stage(new StretchViewport(GameAssets.screenWidth, GameAssets.screenHeight));
        uiStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
        // This screen takes input itself so touches can go to dialogStage instead of uiStage while
        // a message is open.
        Gdx.input.setInputProcessor(this);
    }

    /** 是否完成所有组件的初始化和动画效果 */
    boolean initialized;
    /**
     * Height in pixels of the unfolding province panel; -1 means closed, 0 to 203 means unfolding
     * or open. AvatarPanelActor grows it.
     */
    int expandHeight = -1;

    @Override
    public void render(float delta) {
        // 依次绘制舞台
        backStage.draw();
        // Drawing before act means each frame shows the state from the previous act.
        backStage.act();
        uiStage.draw();
        uiStage.act();
        // Actors are built in the first frame after show, not in show, and only once per show.
        if (!initialized) {
            initialized = true;
            Actor aa = new ProfileBackgroundActor(this);
            backStage.addActor(aa);
            // 清理标记
            expandHeight = -1;
            // Copy the saved profile into the GameAssets working fields; edits touch only these
            // until case 1 writes them back.
            GameAssets.pauseBgTexture = null;
            GameAssets.language = GameData.base.name;
            GameAssets.version = GameData.base.sign;
            GameAssets.hp = GameData.base.prov;
            GameAssets.rankingText = GameData.base.iconName;
            aa = new HeaderActor(this);
            // Each panel starts one screen width to the right and slides to its centred x over
            // animDuration seconds.
            aa.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70);
            aa.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                    aa.getY(), animDuration));
            uiStage.addActor(aa);
            aa = new NameInputButton(this, 0);
            aa.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85, 300);
            aa
                    .addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85,
                            aa.getY(), animDuration));
            uiStage.addActor(aa);
            aa = new NameInputButton(this, 1);
            aa.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85, 225);
            aa
                    .addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85,
                            aa.getY(), animDuration));
            uiStage.addActor(aa);
            aa = new InfoActor(this);
            aa.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70);
            aa.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                    aa.getY(), animDuration));
            uiStage.addActor(aa);
            PressableImageButton caButton = new PressableImageButton(GameAssets.trailFrames[17], GameAssets.trailFrames[17]);
            caButton.setPosition(360, 280);
            caButton.addListener(new RandomNameListener(this));
            // setX overrides the x from setPosition so the button starts off screen and bounces in
            // to that x.
            caButton.setX(GameAssets.screenWidth);
            caButton.addAction(Actions.moveTo(360, caButton.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(caButton);
            caButton = new PressableImageButton(GameAssets.trailFrames[17], GameAssets.trailFrames[17]);
            caButton.setPosition(360, 205);
            caButton.addListener(new RandomSignListener(this));
            caButton.setX(GameAssets.screenWidth);
            caButton.addAction(Actions.moveTo(360, caButton.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(caButton);
            caButton = new PressableImageButton(GameAssets.trailFrames[9], GameAssets.trailFrames[9]);
            caButton.setPosition(180, 535);
            caButton.addListener(new HomeButtonListener(this));
            caButton.setX(GameAssets.screenWidth);
            caButton.addAction(Actions.moveTo(180, caButton.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(caButton);
            caButton = new PressableImageButton(GameAssets.trailFrames[10], GameAssets.trailFrames[10]);
            caButton.setPosition(315, 535);
            caButton.addListener(new PlayButtonListener(this));
            caButton.setX(GameAssets.screenWidth);
            caButton.addAction(Actions.moveTo(315, caButton.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(caButton);
            // The table is reused across shows, so old avatar buttons are cleared first.
            if (nationTable == null) {
                nationTable = new Table(GameAssets.skin);
            } else {
                nationTable.clear();
            }
            for (int i = 0; i < 5; i++) {
                nationTable.add(new AvatarButton(i));
            }
            nationTable.left();
            nationTable.top();
            nationTable.layout();
            nationScroll.setWidget(nationTable);
            nationScroll.setPosition(GameAssets.screenWidth + 40, 448);
            nationScroll.setSize(430, 95);
            nationScroll.addAction(Actions.moveTo(40, nationScroll.getY(), 0.5f, Interpolation.exp5));
            uiStage.addActor(nationScroll);
            // hiScore holds the chosen sex; RandomNameListener uses it as the name table row.
            GameAssets.highScore = GameData.base.sex;
            aa = new SelectIcon(0);
            aa.setPosition(GameAssets.screenWidth + 220, 590);
            aa.addAction(Actions.moveTo(220, aa.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(aa);
            aa = new SelectIcon(1);
            aa.setPosition(GameAssets.screenWidth + 300, 590);
            aa.addAction(Actions.moveTo(300, aa.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(aa);
            caButton = new PressableImageButton(GameAssets.tRegions[9], GameAssets.tRegions[9]);
            caButton.setPosition(125, 100);
            caButton.addListener(new SubmitProfileListener(this));
            caButton.setX(GameAssets.screenWidth);
            caButton.addAction(Actions.moveTo(125, caButton.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(caButton);
            caButton = new PressableImageButton(GameAssets.tRegions[10], GameAssets.tRegions[10]);
            caButton.setPosition(GameAssets.screenWidth - GameAssets.tRegions[10].getRegionWidth() - 10, -200);
            caButton.addListener(new NextScreenListener(this));
            // The y of -100 replaces the -200 from setPosition, so the button rises from below to
            // y 10.
            caButton.setY(-100);
            caButton.addAction(Actions.moveTo(caButton.getX(), 10, animDuration, Interpolation.linear));
            uiStage.addActor(caButton);
            aa = new AvatarPanelActor(this);
            aa.setPosition(GameAssets.screenWidth, 70);
            aa.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                    aa.getY(), animDuration));
            uiStage.addActor(aa);
            caButton = new PressableImageButton(GameAssets.trailFrames[14], GameAssets.trailFrames[14]);
            caButton.setPosition(250, 385);
            caButton.addListener(new ProvinceToggleListener(this));
            caButton.setX(GameAssets.screenWidth);
            caButton.addAction(Actions.moveTo(250, caButton.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(caButton);
        }
        // 处理点击动作
        switch (GameAssets.scoreValue) {
            case 1:
                GameData.base.prov = GameAssets.hp;
                GameData.base.sex = GameAssets.highScore;
                GameData.base.name = GameAssets.language;
                GameData.base.sign = GameAssets.version;
                // The icon is saved only when its name is longer than one character and differs
                // from the stored one.
                if (GameAssets.rankingText.length() > 1 && !GameAssets.rankingText.equals(GameData.base.iconName)) {
                    GameAssets.saveFile(GameAssets.rankingText, GameAssets.heroData);
                    GameData.base.iconName = GameAssets.rankingText;
                }
                GameAssets.loadAssets(false);
                game.setScreen(new GameScreen(game, chapterIndex));
                break;
        }
        // Cleared every frame so a command runs only once.
        GameAssets.scoreValue = 0;
        // The dialog is drawn last so it covers both stages.
        if (dialogShown) {
            dialogStage.act();
            dialogStage.draw();
        }
    }

    @Override
    public void hide() {
        // show builds both stages again.
        backStage.dispose();
        uiStage.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
        // Stages may be null if show never ran or no message was shown.
        if (backStage != null) backStage.dispose();
        if (uiStage != null) uiStage.dispose();
        if (dialogStage != null) dialogStage.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // While the dialog is open, touches go only to it and return false, so uiStage buttons get
        // no press or release.
        if (dialogShown) {
            dialogStage.touchDown(screenX, screenY, pointer, button);
            return false;
        }
        return uiStage.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (dialogShown) {
            dialogStage.touchUp(screenX, screenY, pointer, button);
            return false;
        }
        return uiStage.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        // Drags are not blocked by the dialog, so the scroll panes still move under it.
        return uiStage.touchDragged(screenX, screenY, pointer);
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    /** 文字对话框 */
    public void showMessage(String text) {
        // The dialog stage is made on first use and then cleared and reused.
        if (dialogStage == null) {
            dialogStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
        }
        dialogStage.clear();
        dialogShown = true;
        Actor aa = new ProfileMessageActor(this, text);
        aa.setPosition(GameAssets.screenWidth, 220);
        aa.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                aa.getY(), animDuration));
        dialogStage.addActor(aa);
        PressableImageButton pp = new PressableImageButton(GameAssets.tRegions[13], GameAssets.tRegions[13]);
        pp.setPosition(125, 235);
        pp.addListener(new CloseDialogListener(this));
        pp.setX(GameAssets.screenWidth + 125);
        pp.addAction(Actions.moveTo(125, pp.getY(), animDuration));
        dialogStage.addActor(pp);
    }

    /**
     * Called once the panel has unfolded to full height; lists 34 province choices in one column.
     */
    public void showProvinceList() {
        // Reload the working province from the saved profile.
        GameAssets.hp = GameData.base.prov;
        if (provinceTable == null) {
            provinceTable = new Table(GameAssets.skin);
        } else {
            provinceTable.clear();
        }
        for (int i = 0; i < 34; i++) {
            provinceTable.add(new ChoiceButton(this, i));
            provinceTable.row();
        }
        provinceTable.left();
        provinceTable.top();
        provinceTable.layout();
        provinceScroll.setWidget(provinceTable);
        provinceScroll.setPosition(145, 205);
        provinceScroll.setSize(100, 190);
        uiStage.addActor(provinceScroll);
    }

    public void hideProvinceList() {
        // Closing also stops AvatarPanelActor from drawing the unfold strip.
        expandHeight = -1;
        provinceScroll.remove();
    }
}
