/*
 * Shows a splash image while assets load, then hands control to the menu. The constructor starts
 * loading, and render() calls GameAssets.finishLoading each frame before acting and drawing the
 * stage. The fade actions on SplashActor end with ShowDoneRunnable, which sets finished;
 * SplashActor watches that flag and switches to MenuScreen once GameAssets.assetsLoaded is also
 * true.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

/**
 * The first screen: shows a splash image while the assets are loaded.
 */
public final class SplashScreen implements Screen {
    Stage stage;
    Texture[] textures;
    private Action onFinish;
    private Actor splashActor;
    private int tick = 1;

    private int index = 0;
    boolean finished = false;
    public SplashScreen(MainGame game) {
        this.game = game;
        // init() runs before loadAssets(true), and both run before the first render() calls
        // finishLoading.
        GameAssets.init();
        GameAssets.loadAssets(true);
    }

    @Override
    public final void show() {
        textures = new Texture[1];
        textures[0] = new Texture(Gdx.files.internal("res/o11.png"));
        textures[0].setFilter(TextureFilter.Linear, TextureFilter.Linear);
        splashActor = new SplashActor(this);
        stage = new Stage(new ScalingViewport(Scaling.stretch,
                GameAssets.screenWidth, GameAssets.screenHeight));
        // The run action is kept in a field so the same instance ends each pass of the sequence.
        onFinish = Actions.run(new ShowDoneRunnable(this));
        // Each pass takes about 7.2 seconds: 0.6 s fade in, 6 s hold and 0.6 s fade out. The first
        // pass already sets finished, and SplashActor then clears the actions.
        RepeatAction action = Actions.repeat(2,
                Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.6f),
                        Actions.delay(6), Actions.fadeOut(0.6f), onFinish));
        splashActor.addAction(action);
        stage.addActor(splashActor);
    }

    @Override
    public final void hide() {

    }

    @Override
    public final void pause() {

    }

    @Override
    public final void resume() {

    }

    MainGame game;



    @Override
    public final void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Called every frame, so loading progresses while the splash animates; SplashActor reads
        // assetsLoaded to decide when to leave.
        GameAssets.finishLoading(true);
        stage.act();
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void dispose() {
        // Only the splash texture and the stage are released here; hide() releases nothing.
        for (int i = 0; i < textures.length; i++) {
            textures[i].dispose();
        }
        stage.dispose();
    }
}
