/*
 * Runs the character creation screen. show builds the background and UI stages and takes input,
 * and the first render after it copies the saved profile from GameData.base into working fields on
 * GameAssets and builds every actor, sliding each in from the right. Listeners and actors edit
 * those fields; when GameAssets.serverReply is 1, render writes them back to GameData.base and
 * moves to GameScreen. A dialog stage overlays the UI and takes taps while dialogShown is set, and
 * expandHeight opens the province list.
 */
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
    /** 头像列表 */
    private Table avatarTable;
    /**
     * The pane is built with no widget; avatarTable is attached to it in the first frame of
     * render.
     */
    private ScrollPane avatarScroll = new ScrollPane(null, GameAssets.skin);
    /** 禹域列表 */
    private Table provinceTable;
    /**
     * Built empty like avatarScroll; showProvinceList attaches provinceTable and adds the pane,
     * and hideProvinceList removes it. Both panes are made at construction, so GameAssets.skin
     * must be loaded by then.
     */
    private ScrollPane provinceScroll = new ScrollPane(null, GameAssets.skin);
    /** 文字对话框 */
    private Stage dialogStage;
    /** 是否显示文字对话框 */
    boolean dialogShown = false;
    /** 主游戏，用于设置屏幕 */
    MainGame game;
    /**
     * Chapter handed on to the GameScreen created when the profile is committed.
     */
    public int chapterIndex;

    /** 构造方法 */
    public CharacterCreateScreen(MainGame game, int chapterIndex) {
        this.game = game;
        this.chapterIndex = chapterIndex;
    }

    /**
     * Seconds each slide-in lasts; the avatar scroll pane uses 0.5 seconds instead.
     */
    private float animDuration = 0.2f;

    @Override
    public void show() {
        // Clearing the flag makes the next render rebuild every actor, so each show starts again
        // from the saved profile.
        initialized = false;
        backStage = new Stage(new StretchViewport(GameAssets.screenWidth, GameAssets.screenHeight));
        uiStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
        Gdx.input.setInputProcessor(this);
    }

    /** 是否完成所有组件的初始化和动画效果 */
    boolean initialized;
    /**
     * Height in pixels of the province dropdown frame: -1 keeps it closed, 0 or more makes
     * AvatarPanelActor draw and grow it, and it stops at 203.
     */
    int expandHeight = -1;

    @Override
    public void render(float delta) {
        // 依次绘制舞台
        backStage.draw();
        backStage.act();
        uiStage.draw();
        uiStage.act();
        if (!initialized) {
            initialized = true;
            Actor actor = new ProfileBackgroundActor(this);
            backStage.addActor(actor);
            // 清理标记
            expandHeight = -1;
            // Working copies restart from the saved profile with no picked icon, so edits from an
            // earlier visit are dropped.
            GameAssets.pickedIcon = null;
            GameAssets.nickname = GameData.base.name;
            GameAssets.signature = GameData.base.sign;
            GameAssets.province = GameData.base.prov;
            GameAssets.iconName = GameData.base.iconName;
            actor = new HeaderActor(this);
            // Starts one screen width right of its target, the panel centred by the width of
            // tRegions[1], and slides left to it; the other panel actors repeat this pattern.
            actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70);
            actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                    actor.getY(), animDuration));
            uiStage.addActor(actor);
            actor = new NameInputButton(this, 0);
            // The two input buttons, at y 300 and 225, sit 85 pixels in from the panel's left
            // edge.
            actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85, 300);
            actor
                    .addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85,
                            actor.getY(), animDuration));
            uiStage.addActor(actor);
            actor = new NameInputButton(this, 1);
            actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85, 225);
            actor
                    .addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2 + 85,
                            actor.getY(), animDuration));
            uiStage.addActor(actor);
            actor = new InfoActor(this);
            actor.setPosition(GameAssets.screenWidth + GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2, 70);
            actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                    actor.getY(), animDuration));
            uiStage.addActor(actor);
            PressableImageButton button = new PressableImageButton(GameAssets.trailFrames[17], GameAssets.trailFrames[17]);
            button.setPosition(360, 280);
            button.addListener(new RandomNameListener(this));
            // setX overrides only the x from setPosition, so the button starts at the right screen
            // edge and bounces in to x 360 while keeping y 280.
            button.setX(GameAssets.screenWidth);
            button.addAction(Actions.moveTo(360, button.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(button);
            button = new PressableImageButton(GameAssets.trailFrames[17], GameAssets.trailFrames[17]);
            button.setPosition(360, 205);
            button.addListener(new RandomSignListener(this));
            button.setX(GameAssets.screenWidth);
            button.addAction(Actions.moveTo(360, button.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(button);
            button = new PressableImageButton(GameAssets.trailFrames[9], GameAssets.trailFrames[9]);
            button.setPosition(180, 535);
            button.addListener(new GalleryButtonListener(this));
            button.setX(GameAssets.screenWidth);
            button.addAction(Actions.moveTo(180, button.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(button);
            button = new PressableImageButton(GameAssets.trailFrames[10], GameAssets.trailFrames[10]);
            button.setPosition(315, 535);
            button.addListener(new CameraButtonListener(this));
            button.setX(GameAssets.screenWidth);
            button.addAction(Actions.moveTo(315, button.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(button);
            // The table survives across shows; clearing it keeps a later show from adding five
            // more buttons.
            if (avatarTable == null) {
                avatarTable = new Table(GameAssets.skin);
            } else {
                avatarTable.clear();
            }
            // No row() call, so the five avatar buttons form one horizontal strip that the
            // 430-wide pane scrolls.
            for (int i = 0; i < 5; i++) {
                avatarTable.add(new AvatarButton(i));
            }
            avatarTable.left();
            avatarTable.top();
            avatarTable.layout();
            avatarScroll.setWidget(avatarTable);
            avatarScroll.setPosition(GameAssets.screenWidth + 40, 448);
            avatarScroll.setSize(430, 95);
            // Slides from screenWidth + 40 to 40 over 0.5 seconds with an exp5 ease.
            avatarScroll.addAction(Actions.moveTo(40, avatarScroll.getY(), 0.5f, Interpolation.exp5));
            uiStage.addActor(avatarScroll);
            // sex holds the chosen sex; RandomNameListener uses it as the name table row.
            GameAssets.sex = GameData.base.sex;
            actor = new SelectIcon(0);
            actor.setPosition(GameAssets.screenWidth + 220, 590);
            actor.addAction(Actions.moveTo(220, actor.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(actor);
            actor = new SelectIcon(1);
            actor.setPosition(GameAssets.screenWidth + 300, 590);
            actor.addAction(Actions.moveTo(300, actor.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(actor);
            button = new PressableImageButton(GameAssets.tRegions[9], GameAssets.tRegions[9]);
            button.setPosition(125, 100);
            button.addListener(new SubmitProfileListener(this));
            button.setX(GameAssets.screenWidth);
            button.addAction(Actions.moveTo(125, button.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(button);
            button = new PressableImageButton(GameAssets.tRegions[10], GameAssets.tRegions[10]);
            // The only button entering from below: y is set to -200, then -100, and it rises
            // linearly to y 10, 10 pixels in from the right edge.
            button.setPosition(GameAssets.screenWidth - GameAssets.tRegions[10].getRegionWidth() - 10, -200);
            button.addListener(new NextScreenListener(this));
            button.setY(-100);
            button.addAction(Actions.moveTo(button.getX(), 10, animDuration, Interpolation.linear));
            uiStage.addActor(button);
            // Added after the header, info and input actors, so its badges and dropdown frame draw
            // over them.
            actor = new AvatarPanelActor(this);
            actor.setPosition(GameAssets.screenWidth, 70);
            actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                    actor.getY(), animDuration));
            uiStage.addActor(actor);
            button = new PressableImageButton(GameAssets.trailFrames[14], GameAssets.trailFrames[14]);
            button.setPosition(250, 385);
            button.addListener(new ProvinceToggleListener(this));
            button.setX(GameAssets.screenWidth);
            button.addAction(Actions.moveTo(250, button.getY(), animDuration, Interpolation.bounceOut));
            uiStage.addActor(button);
        }
        // 处理点击动作
        switch (GameAssets.serverReply) {
            case 1:
                GameData.base.prov = GameAssets.province;
                GameData.base.sex = GameAssets.sex;
                GameData.base.name = GameAssets.nickname;
                GameData.base.sign = GameAssets.signature;
                // The icon file, holding heroData, is written only when the name is longer than
                // one character and differs from the saved one.
                if (GameAssets.iconName.length() > 1 && !GameAssets.iconName.equals(GameData.base.iconName)) {
                    GameAssets.saveFile(GameAssets.iconName, GameAssets.heroData);
                    GameData.base.iconName = GameAssets.iconName;
                }
                GameAssets.loadAssets(false);
                game.setScreen(new GameScreen(game, chapterIndex));
                break;
        }
        // Cleared every frame, so a reply is acted on once and a stale value cannot trigger a
        // later commit.
        GameAssets.serverReply = 0;
        // Drawn after both stages so the message and its close button cover the UI.
        if (dialogShown) {
            dialogStage.act();
            dialogStage.draw();
        }
    }

    /**
     * Disposes only the two stages show creates; dialogStage is kept, and showMessage reuses it.
     */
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
        // Null checks cover dispose before show, and dialogStage, which exists only after
        // showMessage.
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
        // While the dialog is up, taps go only to dialogStage and report unhandled; uiStage sees
        // none of them.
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
        // Drags always go to uiStage, even while the dialog is shown.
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
        // Made on first use and reused; clear removes the earlier message and close button so only
        // the newest text shows.
        if (dialogStage == null) {
            dialogStage = new Stage(new ExtendViewport(GameAssets.screenWidth, GameAssets.screenHeight));
        }
        dialogStage.clear();
        dialogShown = true;
        // The message panel slides to the centred panel x at y 220, and the close button comes in
        // from screenWidth + 125 to x 125.
        Actor actor = new ProfileMessageActor(this, text);
        actor.setPosition(GameAssets.screenWidth, 220);
        actor.addAction(Actions.moveTo(GameAssets.screenWidth / 2 - GameAssets.tRegions[1].getRegionWidth() / 2,
                actor.getY(), animDuration));
        dialogStage.addActor(actor);
        PressableImageButton closeButton = new PressableImageButton(GameAssets.tRegions[13], GameAssets.tRegions[13]);
        closeButton.setPosition(125, 235);
        closeButton.addListener(new CloseDialogListener(this));
        closeButton.setX(GameAssets.screenWidth + 125);
        closeButton.addAction(Actions.moveTo(125, closeButton.getY(), animDuration));
        dialogStage.addActor(closeButton);
    }

    /**
     * Called by AvatarPanelActor once the dropdown reaches full height. Resets GameAssets.province
     * to the saved value, then rebuilds one ChoiceButton per row for indices 0 to 33 in a 100 by
     * 190 pane at (145, 205) that scrolls vertically.
     */
    public void showProvinceList() {
        GameAssets.province = GameData.base.prov;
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

    /**
     * Setting -1 stops AvatarPanelActor drawing and growing the dropdown frame; removing the pane
     * keeps provinceTable for the next showProvinceList.
     */
    public void hideProvinceList() {
        expandHeight = -1;
        provinceScroll.remove();
    }
}
