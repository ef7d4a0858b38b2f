package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.logic.PostLoadSetup;
import com.fh.tangguo.ui.SparkLayer;

import java.util.Hashtable;

public final class GameAssets {

    public static TextureRegion[][] numberRegions;
    public static TextureRegion[] aRegions;
    public static TextureRegion[] oRegions;
    public static TextureRegion[] flameFrames;
    public static TextureRegion[] wRegions;
    public static TextureRegion[] trailFrames;
    public static TextureRegion[] gRegions;
    public static TextureRegion[] tRegions;
    public static TextureRegion[] cRegions;

    public static final int REGION_MIDDLE = 0;
    public static final int REGION_BREAK = 1;
    public static final int REGION_MUSIC_ON = 2;
    public static final int REGION_MUSIC_OFF = 3;
    public static final int REGION_SOUND_ON = 4;
    public static final int REGION_SOUND_OFF = 5;
    public static final int REGION_EXIT = 6;
    public static final int REGION_EXIT_1 = 7;

    public static AssetManager assetManager;
    public static BitmapFont font;
    public static TextureAtlas atlas;
    public static TextureRegion[] buttonFrames;
    public static TextureRegion[] iconFrames;
    public static TextureRegion[] menuRegions;
    public static TextureRegion logoRegion;
    public static TextureRegion[] labelFrames;
    public static TextureRegion[] tileFrames;
    public static TextureRegion[] cardFrames;
    public static Skin skin;
    public static Music bgMusic;
    public static Sound[] sounds;
    public static BeanBase bean;
    public static int counter = 0;
    public static int counterB = 0;
    public static int comboCount = 0;
    public static int counterD = 0;
    public static SparkLayer gameData = new SparkLayer();

    public static boolean assetsLoaded;

    public static int[] counts = new int[5];
    public static ParticleEffectPool[] particlePools = new ParticleEffectPool[12];

    public static final int SOUND_CLUCK = 3;
    public static final int SOUND_GAMEOVER1 = 4;
    public static final int SOUND_YH = 6;
    public static final int SOUND_SELECT = 25;
    public static final int SOUND_WORD = 26;
    public static final int SOUND_TIME_LOOP = 30;
    public static final int SOUND_LEVEL_CLEAR = 31;
    public static final int SOUND_GAME_OVER = 32;

    public static final int CARD_COUNT = 9;

    public static Hashtable regionCache = new Hashtable();
    public static boolean hasExtraPack = true;
    public static String currentName;

    public static int screenWidth = 480;

    // Looks up a cached region by name, or treats the name as an index into the default regions;
    // any failure falls back to a fixed region.
    public static TextureRegion findRegion(String name)
    {
        TextureRegion tr = null;
        try
        {
            if (regionCache.size() == 0)
            {
                return flameFrames[Integer.parseInt(name)];
            }
            else if (regionCache.containsKey(name))
            {
                CacheEntry ce = (CacheEntry)regionCache.get(name);
                // A null region means requestRemote has registered the name but the loader has not
                // yet supplied the image, so a placeholder frame is shown meanwhile.
                if (ce.region == null)
                {
                    tr = flameFrames[0];
                }
                else
                {
                    tr = ce.region;
                }
            }
            else
            {
                tr = flameFrames[Integer.parseInt(name)];
            }
        }
        catch (Exception ex)
        {
            tr = trailFrames[5];
        }
        return tr;
    }

    public static void init() {
        assetManager = new AssetManager();
        // This texture is created directly, not through assetManager, so unloadStage never
        // releases it.
        logoRegion = new TextureRegion(new Texture(Gdx.files.internal("res/di.png")));
    }

    /**
     * Every sound is gated by GameData.musicOn. Both branches play at full volume. The index must
     * be a filled slot of sounds, which finishLoading(true) creates.
     */
    public static void playSound(int index) {
        if (GameData.musicOn) {
            if (index >= 9 && index <= 23) {
                sounds[index].play(1.0f);
            } else {
                sounds[index].play(1.0f);
            }
        }
    }

    /**
     * The index must be 0-4, the size of counts.
     */
    public static void addCount(int index, int value) {
        counts[index] += value;
    }

    /**
     * Draws value one digit region at a time, using the width of digit 0 for every glyph. Align 1
     * makes x the right edge, align 2 the centre, and any other value the left edge. For example,
     * a width of 20 with value 345 and align 2 gives x -= 20*3/2 = 30. A negative value fails to
     * parse at "-" and nothing is drawn. Any exception, such as an unfilled kind row, is swallowed
     * silently.
     */
    public static void drawNumber(Batch batch, int kind, int x, int y, int value, int align) {
        try {
            TextureRegion r = numberRegions[kind][0];
            int y0 = y;
            int w = r.getRegionWidth();
            String text = value + "";
            if (align == 1) {
                x -= w * text.length();
            } else if (align == 2) {
                x -= w * text.length() / 2;
            }
            for (int i = 0; i < text.length(); i++) {
                int digit = Integer.parseInt(text.substring(i, i + 1));
                batch.draw(numberRegions[kind][digit], i * w + x, y0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Same layout as drawNumber, with the glyph step scaled. For example, a width of 20 at scale
     * 0.5 gives a step of 10, so three digits with align 1 give cx -= 30. Each digit is scaled
     * about its own centre because the origin is half its width and height.
     */
    public static void drawScaledNumber(Batch batch, int kind, int x, int y, int value, int align, float scale) {
        try {
            TextureRegion r = numberRegions[kind][0];
            int cx = x;
            int y0 = y;
            float w = r.getRegionWidth() * scale;
            String text = value + "";
            // The aligned start position is truncated to whole pixels
            if (align == 1) {
                // The compound assignment casts the float result back to int, which drops the
                // fraction.
                cx -= w * text.length();
            } else if (align == 2) {
                cx -= w * text.length() / 2;
            }
            for (int i = 0; i < text.length(); i++) {
                int digit = Integer.parseInt(text.substring(i, i + 1));
                batch.draw(numberRegions[kind][digit],
                        cx + i * w, y0, numberRegions[kind][digit].getRegionWidth() / 2,
                        numberRegions[kind][digit].getRegionHeight() / 2,
                        numberRegions[kind][digit].getRegionWidth(),
                        numberRegions[kind][digit].getRegionHeight(),
                        scale, scale, 0);
            }
        } catch (Exception ex) {
        }
    }

    public static void requestRemote(String name, String url) {
        // The entry is put into the cache before the loader is posted. A second request for the
        // same name is then ignored, and findRegion returns the placeholder until the region
        // arrives.
        if (regionCache.containsKey(name)) {
            return;
        }
        CacheEntry ce = new CacheEntry();
        ce.key = name;
        regionCache.put(name, ce);

        Runnable task = new RegionLoader(name, url);
        // postRunnable runs the loader on the render thread during a later frame, not inside this
        // call.
        Gdx.app.postRunnable(task);
    }

    public static void saveFile(String file, byte[] data) {
        Runnable task = new ImageSaver(file, data);
        Gdx.app.postRunnable(task);
    }

    /**
     * Only queues assets. Nothing is usable until finishLoading reports completion. Setting
     * assetsLoaded to false lets finishLoading run its setup again for this batch. The main set
     * adds fonts, digit packs, sounds and the atlases that finishLoading(true) reads.
     */
    public static void loadAssets(boolean main) {
        assetsLoaded = false;
        if (main) {
            assetManager.load("res/font/my.fnt", BitmapFont.class);
            assetManager.load("res/vs/vsg.pack", TextureAtlas.class);
            assetManager.load("res/vs/vsc.pack", TextureAtlas.class);
            assetManager.load("res/vs/vsh.pack", TextureAtlas.class);
            assetManager.load("res/vs/vst.pack", TextureAtlas.class);
            assetManager.load("res/vs/vso.pack", TextureAtlas.class);
            assetManager.load("res/vs/vsz.pack", TextureAtlas.class);
            assetManager.load("res/font/my.fnt", BitmapFont.class);
            for (int i = 0; i < 9; i++) {
                assetManager.load("res/font/num" + (i + 1) + ".pack", TextureAtlas.class);
            }
            for (int i = 0; i < 13; i++) {
                assetManager.load("res/font/vs/num" + (i + 1) + ".pack", TextureAtlas.class);
            }
            assetManager.load("res/sound/back.mp3", Music.class);
            assetManager.load("res/sound/com.mp3", Sound.class);
            assetManager.load("res/sound/gameover.mp3", Sound.class);
            assetManager.load("res/sound/gz1.mp3", Sound.class);
            assetManager.load("res/sound/fall.mp3", Sound.class);
            assetManager.load("res/sound/select.mp3", Sound.class);
            assetManager.load("res/sound/word.mp3", Sound.class);
            assetManager.load("res/sound/dj_js.mp3", Sound.class);
            assetManager.load("res/sound/dj_bj.mp3", Sound.class);
            assetManager.load("res/sound/sj.mp3", Sound.class);
            assetManager.load("res/sound/time.mp3", Sound.class);
            assetManager.load("res/sound/comw.mp3", Sound.class);
            assetManager.load("res/sound/gameoverw.mp3", Sound.class);
            for (int i = 0; i < 3; i++) {
                assetManager.load("res/sound/yh" + (i + 1) + ".mp3", Sound.class);
            }
            for (int i = 0; i < 15; i++) {
                assetManager.load("res/sound/" + (i + 1) + ".mp3", Sound.class);
            }
        }
        assetManager.load("res/ui.pack", TextureAtlas.class);
        for (int i = 0; i < 5; i++) {
            assetManager.load("res/star/star" + (i + 1) + ".pack", TextureAtlas.class);
        }
        assetManager.load("res/vs/vsa.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsb.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsd.pack", TextureAtlas.class);
        assetManager.load("res/vs/vse.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsf.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsm.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsq.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsr.pack", TextureAtlas.class);
        assetManager.load("res/vs/vss.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsv.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsw.pack", TextureAtlas.class);
        assetManager.load("res/vs/vsy.pack", TextureAtlas.class);

        // hasExtraPack must keep the same value until unloadStage runs. Otherwise the unload there
        // would not match what was queued here.
        if (GameAssets.hasExtraPack) {
            assetManager.load("res/vs/vsp.pack", TextureAtlas.class);
        }
    }

    /**
     * Releases the per-stage atlases queued by loadAssets. vsa.pack and vsw.pack stay loaded, so
     * regions cut from them remain valid across stages.
     */
    public static void unloadStage() {
        assetManager.load("res/ui.pack", TextureAtlas.class);
        for (int i = 0; i < 5; i++) {
            assetManager.unload("res/star/star" + (i + 1) + ".pack");
        }
        assetManager.unload("res/vs/vsb.pack");
        assetManager.unload("res/vs/vsd.pack");
        assetManager.unload("res/vs/vse.pack");
        assetManager.unload("res/vs/vsf.pack");
        assetManager.unload("res/vs/vsm.pack");
        assetManager.unload("res/vs/vsq.pack");
        assetManager.unload("res/vs/vsr.pack");
        assetManager.unload("res/vs/vss.pack");
        assetManager.unload("res/vs/vsv.pack");
        assetManager.unload("res/vs/vsy.pack");

        if (GameAssets.hasExtraPack) {
            assetManager.unload("res/vs/vsp.pack");
        }
    }

    /**
     * Meant to be polled each frame. update() loads a step and returns true once the queue is
     * empty, and only then are assets fetched. After assetsLoaded is set, further calls do nothing
     * until loadAssets is called again.
     */
    public static void finishLoading(boolean main) {
        if (!assetsLoaded) {
            if (assetManager.update()) {
                if (main) {
                    font = assetManager.get("res/font/my.fnt", BitmapFont.class);
                    atlas = assetManager.get("res/vs/vsa.pack", TextureAtlas.class);
                    aRegions = new TextureRegion[26];
                    for (int i = 0; i < aRegions.length; i++) {
                        aRegions[i] = new TextureRegion(atlas.createSprite("a" + (i + 1)));
                        // The filter is set on the whole atlas page texture, so every region on
                        // that page is affected. Setting it once per region repeats the same work.
                        aRegions[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsg.pack", TextureAtlas.class);
                    // Pairs are interleaved. Sprite gN goes to index 2(N-1) and its variant gNa to
                    // 2(N-1)+1; for example, g3 is at 4 and g3a at 5. That gives 19 pairs.
                    gRegions = new TextureRegion[38];
                    for (int i = 0; i < gRegions.length / 2; i++) {
                        gRegions[2 * i] = new TextureRegion(atlas.createSprite("g" + (i + 1)));
                        gRegions[2 * i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                        gRegions[2 * i + 1] = new TextureRegion(atlas.createSprite("g" + (i + 1) + "a"));
                        gRegions[2 * i + 1].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsh.pack", TextureAtlas.class);
                    flameFrames = new TextureRegion[5];
                    for (int i = 0; i < flameFrames.length; i++) {
                        flameFrames[i] = new TextureRegion(atlas.createSprite("h" + (i + 1)));
                        flameFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vso.pack", TextureAtlas.class);
                    oRegions = new TextureRegion[20];
                    for (int i = 0; i < oRegions.length; i++) {
                        oRegions[i] = new TextureRegion(atlas.createSprite("o" + (i + 1)));
                        oRegions[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsw.pack", TextureAtlas.class);
                    wRegions = new TextureRegion[9];
                    for (int i = 0; i < wRegions.length; i++) {
                        wRegions[i] = new TextureRegion(atlas.createSprite("w" + (i + 1)));
                        wRegions[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsz.pack", TextureAtlas.class);
                    trailFrames = new TextureRegion[19];
                    for (int i = 0; i < trailFrames.length; i++) {
                        trailFrames[i] = new TextureRegion(atlas.createSprite("z" + (i + 1)));
                        trailFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsc.pack", TextureAtlas.class);
                    // Same pairing as gRegions: 34 pairs, with cN at 2(N-1) and cNa right after
                    // it.
                    cRegions = new TextureRegion[68];
                    for (int i = 0; i < cRegions.length / 2; i++) {
                        cRegions[2 * i] = new TextureRegion(atlas.createSprite("c" + (i + 1)));
                        cRegions[2 * i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                        cRegions[2 * i + 1] = new TextureRegion(atlas.createSprite("c" + (i + 1) + "a"));
                        cRegions[2 * i + 1].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vst.pack", TextureAtlas.class);
                    // Skipped indices stay null, so callers must only use 0-3, 9-13 and 49-54.
                    tRegions = new TextureRegion[55];
                    for (int i = 0; i < tRegions.length; i++) {
                        // Indices 4-8 and 14-48 have no sprite in this atlas
                        if ((i < 4 || i > 8) && (i < 14 || i > 48)) {
                            tRegions[i] = new TextureRegion(atlas.createSprite("t" + (i + 1)));
                            tRegions[i].getTexture().setFilter(
                                    TextureFilter.Linear, TextureFilter.Linear
                            );
                        }
                    }

                    // Star effects fill pools 0-4. Each pool starts with one effect and keeps at
                    // most 5 freed effects.
                    for (int i = 0; i < 5; i++) {
                        ParticleEffect effect = new ParticleEffect();
                        effect.load(Gdx.files.internal("res/eff/star" + (i + 1)), Gdx.files.internal("res/eff"));
                        effect.setPosition(MathUtils.random(0, GameAssets.screenWidth), 0);
                        particlePools[i] = new ParticleEffectPool(effect, 1, 5);
                    }

                    new ParticleEffect();
                    // Lihua effects fill pools 7-11. Slots 5 and 6 stay null.
                    for (int i = 0; i < 5; i++) {
                        ParticleEffect effect1 = new ParticleEffect();
                        effect1.load(Gdx.files.internal("res/eff/lihua" + (i + 1)), Gdx.files.internal("res/eff"));
                        effect1.setPosition(MathUtils.random(0, GameAssets.screenWidth), 0);
                        particlePools[i + 7] = new ParticleEffectPool(effect1, 1, 5);
                    }

                    // Rows 0-8 come from res/font/numN.pack and rows 10-22 from
                    // res/font/vs/numN.pack. Row 9 holds only nulls, so drawing kind 9 fails
                    // inside the try and draws nothing.
                    numberRegions = new TextureRegion[23][10];
                    for (int i = 0; i < 9; i++) {
                        atlas = assetManager.get("res/font/num" + (i + 1) + ".pack", TextureAtlas.class);
                        for (int j = 0; j < 10; j++) {
                            numberRegions[i][j] = new TextureRegion(atlas.createSprite("" + j));
                            numberRegions[i][j].getTexture().setFilter(
                                    Texture.TextureFilter.Linear, Texture.TextureFilter.Linear
                            );
                        }
                    }
                    for (int i = 0; i < 13; i++) {
                        atlas = assetManager.get("res/font/vs/num" + (i + 1) + ".pack", TextureAtlas.class);
                        for (int j = 0; j < 10; j++) {
                            // The offset of 10 maps vs pack 1 to row 10 and vs pack 13 to row 22.
                            numberRegions[(i + 10)][j] = new TextureRegion(atlas.createSprite("" + j));
                            numberRegions[(i + 10)][j].getTexture().setFilter(
                                    Texture.TextureFilter.Linear, Texture.TextureFilter.Linear
                            );
                        }
                    }

                    // From here on, atlas refers to ui.pack. Every region below is cut from it.
                    atlas = assetManager.get("res/ui.pack", TextureAtlas.class);

                    buttonFrames = new TextureRegion[14];
                    buttonFrames[0] = new TextureRegion(atlas.createSprite("bl2"));
                    buttonFrames[1] = new TextureRegion(atlas.createSprite("star"));
                    buttonFrames[2] = new TextureRegion(atlas.createSprite("s1"));
                    buttonFrames[3] = new TextureRegion(atlas.createSprite("s2"));
                    buttonFrames[4] = new TextureRegion(atlas.createSprite("t1"));
                    buttonFrames[5] = new TextureRegion(atlas.createSprite("t2"));
                    buttonFrames[6] = new TextureRegion(atlas.createSprite("pause"));

                    buttonFrames[7] = new TextureRegion(atlas.createSprite("e1"));
                    buttonFrames[8] = new TextureRegion(atlas.createSprite("e2"));

                    buttonFrames[9] = new TextureRegion(atlas.createSprite("bl1"));
                    buttonFrames[10] = new TextureRegion(atlas.createSprite("bl3"));
                    buttonFrames[11] = new TextureRegion(atlas.createSprite("bl4"));

                    buttonFrames[12] = new TextureRegion(atlas.createSprite("e3"));
                    buttonFrames[13] = new TextureRegion(atlas.createSprite("e4"));

                    // The null check only guards slots that might be left unset. All 14 are
                    // assigned above.
                    for (int i = 0; i < buttonFrames.length; i++) {
                        if (buttonFrames[i] == null) continue;
                        buttonFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    menuRegions = new TextureRegion[8];
                    menuRegions[REGION_MIDDLE] = new TextureRegion(atlas.createSprite("middle"));
                    menuRegions[REGION_BREAK] = new TextureRegion(atlas.createSprite("break"));
                    menuRegions[REGION_MUSIC_ON] = new TextureRegion(atlas.createSprite("music1"));
                    menuRegions[REGION_MUSIC_OFF] = new TextureRegion(atlas.createSprite("music2"));
                    menuRegions[REGION_SOUND_ON] = new TextureRegion(atlas.createSprite("sound1"));
                    menuRegions[REGION_SOUND_OFF] = new TextureRegion(atlas.createSprite("sound2"));

                    menuRegions[REGION_EXIT] = new TextureRegion(atlas.createSprite("exit"));
                    menuRegions[REGION_EXIT_1] = new TextureRegion(atlas.createSprite("exit1"));

                    for (int i = 0; i < menuRegions.length; i++) {
                        if (menuRegions[i] == null) continue;
                        menuRegions[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    labelFrames = new TextureRegion[6];
                    for (int i = 0; i < labelFrames.length; i++) {
                        labelFrames[i] = new TextureRegion(atlas.createSprite("w" + (i + 1)));
                        labelFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    tileFrames = new TextureRegion[7];
                    for (int i = 0; i < tileFrames.length; i++) {
                        // These "h" sprites come from ui.pack. They are distinct from flameFrames,
                        // which uses the same names in vsh.pack.
                        tileFrames[i] = new TextureRegion(atlas.createSprite("h" + (i + 1)));
                        tileFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    iconFrames = new TextureRegion[2];
                    for (int i = 0; i < iconFrames.length; i++) {
                        iconFrames[i] = new TextureRegion(atlas.createSprite("g" + (i + 1)));
                        iconFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    cardFrames = new TextureRegion[CARD_COUNT];
                    for (int i = 0; i < cardFrames.length; i++) {
                        cardFrames[i] = new TextureRegion(atlas.createSprite("" + (i + 1)));
                        cardFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

              // All label and text-field styles share the font fetched above, so the skin must be
              // built after font is set.
              skin = new Skin();
            Label.LabelStyle white = new Label.LabelStyle(font, Color.WHITE);
            skin.add("default", white);

            Label.LabelStyle yellow = new Label.LabelStyle(font, Color.YELLOW);
            skin.add("yellow", yellow);

            Label.LabelStyle blue = new Label.LabelStyle(font, Color.BLUE);
            skin.add("blue", blue);

            Label.LabelStyle green = new Label.LabelStyle(font, Color.GREEN);
            skin.add("green", green);

            Label.LabelStyle pink = new Label.LabelStyle(font, Color.PINK);
            skin.add("pink", pink);

            ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(null, null, null, null, null );
            skin.add("default", scrollPaneStyle);

            TextField.TextFieldStyle textField = new TextField.TextFieldStyle(font, Color.BLACK, null, null, null);
            skin.add("default", textField);

                    bgMusic = assetManager.get("res/sound/back.mp3",Music.class);
                    // Looping is set once here. Playback is started elsewhere.
                    bgMusic.setLooping(true);

                    // Slots 0-2 are never filled and stay null. Indices 9-23 hold res/sound/1.mp3
                    // to 15.mp3, which is the range playSound tests.
                    sounds = new Sound[33];
                    sounds[SOUND_CLUCK] =  assetManager.get("res/sound/com.mp3",Sound.class);

                    sounds[SOUND_GAMEOVER1] = assetManager.get("res/sound/gameover.mp3",Sound.class);
                    sounds[5] = assetManager.get("res/sound/gz1.mp3",Sound.class);
                    sounds[SOUND_YH] = assetManager.get("res/sound/yh1.mp3",Sound.class);
                    sounds[SOUND_YH + 1] = assetManager.get("res/sound/yh2.mp3",Sound.class);
                    sounds[SOUND_YH + 2] = assetManager.get("res/sound/yh3.mp3",Sound.class);
                    for (int i = 0; i < 15; i++) {
                        // SOUND_YH + 3 + i runs from 9 to 23 for i from 0 to 14.
                        sounds[SOUND_YH + 3 + i] = assetManager.get("res/sound/" + (i + 1) + ".mp3",Sound.class);
                    }

                    sounds[24] = assetManager.get("res/sound/fall.mp3",Sound.class);
                    sounds[SOUND_SELECT] = assetManager.get("res/sound/select.mp3",Sound.class);
                    sounds[SOUND_WORD] = assetManager.get("res/sound/word.mp3",Sound.class);

                    sounds[27] =  assetManager.get("res/sound/dj_js.mp3",Sound.class);
                    sounds[28] = assetManager.get("res/sound/dj_bj.mp3",Sound.class);

                    sounds[29] = assetManager.get("res/sound/sj.mp3",Sound.class);
                    sounds[SOUND_TIME_LOOP] =  assetManager.get("res/sound/time.mp3",Sound.class);
                    sounds[SOUND_LEVEL_CLEAR] = assetManager.get("res/sound/comw.mp3",Sound.class);
                    sounds[SOUND_GAME_OVER] = assetManager.get("res/sound/gameoverw.mp3",Sound.class);

                    // Constructed only after every field above is assigned, so its setup can read
                    // them.
                    new PostLoadSetup();
                }

                // Runs for both main and stage loads, before assetsLoaded is set. Code that waits
                // on assetsLoaded therefore also sees its results.
                loadTextures();
                assetsLoaded = true;
            }
        }
    }
}
