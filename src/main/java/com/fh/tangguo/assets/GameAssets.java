/*
 * Holds the game's shared static state and loads, slices and plays its assets through one libGDX
 * AssetManager. Call init first to create the manager. Then call loadAssets to queue files, and
 * call finishLoading once per frame until assetsLoaded turns true. On completion, finishLoading
 * cuts the atlases into the public TextureRegion arrays, sound slots, particle pools and skin that
 * screens read directly. The fields also carry player, match, menu, network and layout values,
 * which other code reads and writes freely. unloadStage drops the per-stage atlases, so
 * loadAssets(false) and finishLoading(false) must run again before those regions are drawn.
 */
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
import com.fh.tangguo.MainGame;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.ui.SparkLayer;
import java.util.Hashtable;

// Shared static state for the game: sprite frame arrays, sound and music handles,
// asset loading flags, screen and layout dimensions, and player progress values.
public final class GameAssets {

    /** 金币总数 */
    public static int gold;
    /** 分数 */
    public static int score;

    /**
     * heroFrames, enemyFrames, bulletFrames, coinFrames and powerupFrames are filled by
     * loadTextures from vsq, vsr, vss, vsv and vsy. trailFrames is filled by the main pass of
     * finishLoading from vsz, and findRegion uses slot 5 of it as its last fallback.
     */
    public static TextureRegion[] heroFrames;
    public static TextureRegion[] enemyFrames;
    public static TextureRegion[] bulletFrames;
    public static TextureRegion[] explosionFrames;
    public static TextureRegion[] coinFrames;
    public static TextureRegion[] bossFrames;
    public static TextureRegion[] powerupFrames;
    public static TextureRegion[] trailFrames;
    /** 游戏背景纹理 */
    public static TextureRegion backgroundRegion;
    /** 背景音乐 */
    public static Music bgMusic;
    /** 音效数组 */
    public static Sound[] sounds;

    /**
     * Assigned nowhere in the code shown, so it stays null unless other code sets it.
     */
    public static TextureRegion menuBoardRegion;
    /** 资源加载管理器 */
    public static AssetManager assetManager;
    /** 资源加载完成标志 */
    public static boolean assetsLoaded;
    /** 默认皮肤 */
    public static Skin skin;
    /** 默认字体 */
    public static BitmapFont font;
    public static TextureRegion[][] animationSheets;
    /** 主图集 */
    public static TextureAtlas atlas;
    public static TextureRegion[] rankFrames;
    public static TextureRegion[][] effectSheets;

    /**
     * Fourteen regions taken by name from ui.pack in finishLoading(true); every slot is filled.
     */
    public static TextureRegion[] buttonFrames;
    public static TextureRegion[] listFrames;
    public static TextureRegion[] panelFrames;
    public static TextureRegion[] listHeaderFrames;
    /**
     * Filled only when hasExtraPack is true at the time loadTextures runs; otherwise it keeps
     * whatever value it had before.
     */
    public static TextureRegion[] menuFrames;
    public static TextureRegion[] gemFrames;
    public static TextureRegion[] shieldFrames;
    public static TextureRegion[] uiIconFrames;
    public static TextureRegion[] progressFrames;
    public static TextureRegion[] blendFrames;
    public static TextureRegion[] digitFrames;
    public static TextureRegion[] starFrames;
    public static TextureRegion[] arrowFrames;
    public static TextureRegion[] tabFrames;
    public static TextureRegion[] badgeFrames;
    public static TextureRegion[] dialogFrames;

    public static String type;
    /** 当前阶段编号 */
    public static int level;

    // ---- 状态/数据层 ----
    /** 对战对手: the opponent board is built (GameScreen.show) before a match sets a real one */
    public static BeanBase boss = new BeanBase();
    /**
     * Raw bytes for the player; nothing in the code shown reads or writes them.
     */
    public static byte[] heroData;

    /** 选中的头像纹理 */
    public static TextureRegion pickedIcon;
    public static String iconName;
    /** 选中的性别 */
    public static int sex;
    /** 选中的省份 */
    public static int province;
    /** 输入的昵称 */
    public static String nickname;
    /** 输入的签名 */
    public static String signature;
    /**
     * The player's own record, kept apart from boss.
     */
    public static BeanBase hero;

    /** 果汁技能冷却 */
    public static float juiceCooldown;
    /** 锁定技能冷却 */
    public static float lockCooldown;
    /** 对战剩余秒数 */
    public static float versusTimeLeft;
    /** 对战结果: 0 进行中, 1 胜, 2 负, -1 匹配中 */
    public static float battleResult;

    /**
     * Counters and selections shared between screens; the values given here hold only until other
     * code changes them.
     */
    public static int currentStage = 0;
    public static int currentLevel = 0;
    public static int selectedIndex = 0;
    public static int pendingScreen = 0;
    public static float speed = 10.0F;
    public static String message = "";
    public static SparkLayer primaryLayer = new SparkLayer();
    public static SparkLayer secondaryLayer = new SparkLayer();
    public static int selectedItem = -1;
    public static int comboCount = 0;
    public static int maxCombo = 0;
    public static int stars = 0;
    /**
     * Nine price values held in a fixed order; nothing in the code shown indexes them.
     */
    public static int[] prices = {30, 68, 118, 225, 500, 500, 225, 225, 225};
    /** 2 once a purchase has succeeded; payIndex is the product bought */
    public static int pendingReward = 0;
    /**
     * Index of the product bought, read together with pendingReward.
     */
    public static int payIndex = 0;
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean paused = false;
    public static boolean firstLaunch = true;
    /** 对战(联网)模式, set when the menu mode is chosen */
    public static boolean versusEnabled = false;

    // ---- 屏幕与布局尺寸 ----
    public static int screenWidth = 480;
    public static int screenHeight = 800;
    public static int viewportWidth = 480;
    public static int viewportHeight = 800;
    public static int worldHeight = 800;
    /** 设备宽高与可用高度, set in MainGame.create */
    public static int designWidth;
    public static int designHeight;
    public static int maxHeight;
    /**
     * Grid geometry defaults in pixels and cells; only the initial values appear in the code
     * shown.
     */
    public static int tileSize = 48;
    public static int gridColumns = 10;
    public static int gridStartX = 0;
    public static int gridRows = 10;
    public static int gemTypes = 6;
    public static int gridStartY = 0;
    /**
     * Candidate layout offsets for the two modes; one set is copied into layoutTop, layoutMiddle
     * and layoutBottom.
     */
    public static int onlineLayoutBottom = 107;
    public static int offlineLayoutBottom = 115;
    public static int onlineLayoutTop = 0;
    public static int offlineLayoutTop = 0;
    public static int onlineLayoutMiddle = 515;
    public static int offlineLayoutMiddle = 515;
    /** Set from the online or offline values above when the mode is chosen (MenuScreen.selectMode). */
    public static int layoutTop;
    public static int layoutMiddle;
    public static int layoutBottom;
    public static int moveCount = 0;
    public static boolean gameOver = false;

    /**
     * Twelve slots, of which finishLoading(true) fills 0..4 with the star effects and 7..11 with
     * the lihua effects. Slots 5 and 6 stay null.
     */
    public static ParticleEffectPool[] particlePools = new ParticleEffectPool[12];
    /** 动态纹理区域缓存 */
    public static Hashtable regionCache = new Hashtable<>();
    /**
     * Four item counts and five booster counts, starting at zero.
     */
    public static int[] itemCounts = new int[4];
    public static int[] boosterCounts = new int[5];

    /**
     * Twenty-three rows of ten digit regions; the row is the kind argument of drawNumber and
     * drawScaledNumber. Rows 0..8 and 10..22 are filled, and row 9 stays all null.
     */
    public static TextureRegion[][] numberRegions;
    /**
     * Cut from vsa, vso, vsh, vsw, vst and vsg during finishLoading(true); array sizes are 26, 20,
     * 5, 9, 55 and 38 respectively.
     */
    public static TextureRegion[] aRegions;
    public static TextureRegion[] oRegions;
    public static TextureRegion[] avatarFrames;
    public static TextureRegion[] titleFrames;
    public static TextureRegion[] nationFrames;
    public static TextureRegion[] tRegions;
    /**
     * Pairs from vsc: each base sprite is followed by its "a" variant, 68 slots in all.
     */
    public static TextureRegion[] provinceFrames;

    /**
     * Indices into menuRegions, matching the order in which finishLoading assigns the ui.pack
     * sprites.
     */
    public static final int REGION_MIDDLE = 0;
    public static final int REGION_BREAK = 1;
    public static final int REGION_MUSIC_ON = 2;
    public static final int REGION_MUSIC_OFF = 3;
    public static final int REGION_SOUND_ON = 4;
    public static final int REGION_SOUND_OFF = 5;
    public static final int REGION_EXIT = 6;
    public static final int REGION_EXIT_1 = 7;

    /**
     * These regions are cut from ui.pack in finishLoading(true), except logoRegion, which init
     * creates.
     */
    public static TextureRegion[] iconFrames;
    public static TextureRegion[] menuRegions;
    public static TextureRegion logoRegion;
    public static TextureRegion[] labelFrames;
    public static TextureRegion[] tileFrames;
    public static TextureRegion[] cardFrames;
    public static BeanBase bean;
    /**
     * Network and session flags; only their zero defaults appear in the code shown.
     */
    public static int quitRequest = 0;
    public static int netState = 0;
    public static int unansweredPings = 0;
    public static SparkLayer chatLayer = new SparkLayer();

    /**
     * Five running totals that addCount increases and flushTasks reports.
     */
    public static int[] counts = new int[5];

    /**
     * Indices into sounds. The gaps are filled by number in finishLoading: 5, 7..24 and 27..29.
     */
    public static final int SOUND_CLUCK = 3;
    public static final int SOUND_GAMEOVER1 = 4;
    public static final int SOUND_YH = 6;
    public static final int SOUND_SELECT = 25;
    public static final int SOUND_WORD = 26;
    public static final int SOUND_TIME_LOOP = 30;
    public static final int SOUND_LEVEL_CLEAR = 31;
    public static final int SOUND_GAME_OVER = 32;

    /**
     * Size of cardFrames, whose sprites are named "1" through "9" in ui.pack.
     */
    public static final int CARD_COUNT = 9;

    /**
     * loadAssets, unloadStage and loadTextures each test this flag on their own. It must keep one
     * value across a load, finish and unload cycle, or get and unload will be asked for vsp.pack
     * when it was never queued.
     */
    public static boolean hasExtraPack = true;
    public static String pendingMessage;

    // Looks up a cached region by name, or treats the name as an index into the default regions;
    // any failure falls back to a fixed region.
    public static TextureRegion findRegion(String name)
    {
        // The result is settled in one of four ways. An empty cache parses the name as an index,
        // so "3" gives avatarFrames[3]. A cached name whose region is still null gives
        // avatarFrames[0]. An uncached name is parsed the same way as with an empty cache. Any
        // parse or bounds failure, such as "abc" or "7" against five avatarFrames, falls to
        // trailFrames[5].
        TextureRegion tr = null;
        try
        {
            if (regionCache.size() == 0)
            {
                return avatarFrames[Integer.parseInt(name)];
            }
            else if (regionCache.containsKey(name))
            {
                // The Hashtable is raw, so the entry must be cast; requestRemote stores CacheEntry
                // objects under the same name key.
                CacheEntry ce = (CacheEntry)regionCache.get(name);
                if (ce.region == null)
                {
                    tr = avatarFrames[0];
                }
                else
                {
                    tr = ce.region;
                }
            }
            else
            {
                tr = avatarFrames[Integer.parseInt(name)];
            }
        }
        catch (Exception ex)
        {
            // This fallback needs trailFrames to be loaded; before finishLoading(true) it throws
            // outside the try.
            tr = trailFrames[5];
        }
        return tr;
    }

    /**
     * Must run before any load, unload or finish call, since all of them use assetManager. The
     * logo texture is built directly from the file, not through the manager, so it can be shown
     * while loading runs and unloadStage does not touch it.
     */
    public static void init() {
        assetManager = new AssetManager();
        logoRegion = new TextureRegion(new Texture(Gdx.files.internal("res/di.png")));
    }

    /**
     * Plays the sound at full volume only while GameData.musicOn is set. sounds exists only after
     * finishLoading(true), and slots 0..2 are null, so index should be 3..32.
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
     * index must be 0..4, the range of counts; values simply accumulate until resetTaskCounts.
     */
    public static void addCount(int index, int value) {
        counts[index] += value;
    }

    /**
     * align 1 treats x as the right edge, align 2 as the centre, and any other value as the left
     * edge. Every digit advances by the width of digit 0. For example, 125 with 20-pixel digits
     * and align 2 moves x back by 20*3/2 = 30, so the digits land at x-30, x-10 and x+10.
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
                // A negative value starts with '-', which parseInt rejects; the exception is
                // swallowed, so nothing is drawn. A null row, such as kind 9, also ends silently.
                int digit = Integer.parseInt(text.substring(i, i + 1));
                batch.draw(numberRegions[kind][digit], i * w + x, y0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Works like drawNumber with each digit scaled about its own centre. The step between digits
     * is the scaled width of digit 0. For example, 20-pixel digits at scale 1.5 step by 30, and
     * value 42 with align 2 moves cx back by 30.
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
                // The compound assignment casts the float result back to int, so a shift of 22.5
                // moves cx by 22.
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

    /**
     * The placeholder entry is stored before the load is posted, so repeated requests for the same
     * name return at once. Until the loader fills it, findRegion answers that name with
     * avatarFrames[0]. The loader runs on the render thread through Gdx.app.postRunnable.
     */
    public static void requestRemote(String name, String url) {
        if (regionCache.containsKey(name)) {
            return;
        }
        CacheEntry ce = new CacheEntry();
        ce.key = name;
        regionCache.put(name, ce);

        Runnable task = new RegionLoader(name, url);
        Gdx.app.postRunnable(task);
    }

    /**
     * Hands the bytes to an ImageSaver posted to the render thread; this method returns before the
     * save runs.
     */
    public static void saveFile(String file, byte[] data) {
        Runnable task = new ImageSaver(file, data);
        Gdx.app.postRunnable(task);
    }

    /**
     * Only queues files; nothing loads until finishLoading calls update. The main pass adds the
     * font, the digit atlases, the sounds and the atlases that the main branch of finishLoading
     * reads. Every call queues ui.pack, the star packs and the stage atlases that loadTextures
     * reads. Resetting assetsLoaded makes finishLoading do its work again.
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
            // Nine digit atlases become numberRegions rows 0..8, and thirteen vs digit atlases
            // become rows 10..22.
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
            // Three yh sounds and fifteen numbered sounds, which finishLoading places at sounds
            // 6..8 and 9..23.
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
        // vsa and vsw are read only by the main branch of finishLoading, but they are queued on
        // every pass and unloadStage leaves them in place.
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

        if (GameAssets.hasExtraPack) {
            assetManager.load("res/vs/vsp.pack", TextureAtlas.class);
        }
    }

    /**
     * Drops the star packs and the stage atlases that loadTextures sliced. Once the manager
     * disposes them, bFrames, levelFrames, fFrames, starPackFrames and the like point at released
     * textures until the next load and finish.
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
     * Call once per frame. Each update loads part of the queue and returns true only when all of
     * it is done. The main branch then builds the font-based and vs-based tables, and every pass
     * runs loadTextures and sets assetsLoaded so later calls do nothing.
     */
    public static void finishLoading(boolean main) {
        if (!assetsLoaded) {
            if (assetManager.update()) {
                if (main) {
                    font = assetManager.get("res/font/my.fnt", BitmapFont.class);
                    // atlas is reused as a cursor. After loading it holds the last atlas read: vsp
                    // when hasExtraPack is set, otherwise star5.
                    atlas = assetManager.get("res/vs/vsa.pack", TextureAtlas.class);
                    aRegions = new TextureRegion[26];
                    for (int i = 0; i < aRegions.length; i++) {
                        aRegions[i] = new TextureRegion(atlas.createSprite("a" + (i + 1)));
                        aRegions[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsg.pack", TextureAtlas.class);
                    nationFrames = new TextureRegion[38];
                    // Nineteen pairs: gN goes to 2(N-1) and gNa to 2N-1, so g3 lands at index 4
                    // and g3a at index 5.
                    for (int i = 0; i < nationFrames.length / 2; i++) {
                        nationFrames[2 * i] = new TextureRegion(atlas.createSprite("g" + (i + 1)));
                        nationFrames[2 * i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                        nationFrames[2 * i + 1] = new TextureRegion(atlas.createSprite("g" + (i + 1) + "a"));
                        nationFrames[2 * i + 1].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vsh.pack", TextureAtlas.class);
                    avatarFrames = new TextureRegion[5];
                    for (int i = 0; i < avatarFrames.length; i++) {
                        avatarFrames[i] = new TextureRegion(atlas.createSprite("h" + (i + 1)));
                        avatarFrames[i].getTexture().setFilter(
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
                    titleFrames = new TextureRegion[9];
                    for (int i = 0; i < titleFrames.length; i++) {
                        titleFrames[i] = new TextureRegion(atlas.createSprite("w" + (i + 1)));
                        titleFrames[i].getTexture().setFilter(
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
                    // Same pairing as nationFrames: 34 pairs, with cN at 2(N-1) and cNa right after
                    // it.
                    provinceFrames = new TextureRegion[68];
                    for (int i = 0; i < provinceFrames.length / 2; i++) {
                        provinceFrames[2 * i] = new TextureRegion(atlas.createSprite("c" + (i + 1)));
                        provinceFrames[2 * i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                        provinceFrames[2 * i + 1] = new TextureRegion(atlas.createSprite("c" + (i + 1) + "a"));
                        provinceFrames[2 * i + 1].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    atlas = assetManager.get("res/vs/vst.pack", TextureAtlas.class);
                    // Only fifteen slots are filled: 0..3, 9..13 and 49..54, from sprites t1..t4,
                    // t10..t14 and t50..t55. The rest stay null and must not be drawn.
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

                    // Each template is placed at a random x from 0 to screenWidth with y 0. Each
                    // pool starts with room for one effect and keeps at most five freed effects.
                    for (int i = 0; i < 5; i++) {
                        ParticleEffect effect = new ParticleEffect();
                        effect.load(Gdx.files.internal("res/eff/star" + (i + 1)), Gdx.files.internal("res/eff"));
                        effect.setPosition(MathUtils.random(0, GameAssets.screenWidth), 0);
                        particlePools[i] = new ParticleEffectPool(effect, 1, 5);
                    }

                    for (int i = 0; i < 5; i++) {
                        ParticleEffect effect = new ParticleEffect();
                        effect.load(Gdx.files.internal("res/eff/lihua" + (i + 1)), Gdx.files.internal("res/eff"));
                        effect.setPosition(MathUtils.random(0, GameAssets.screenWidth), 0);
                        // The offset of 7 puts the lihua effects in slots 7..11, leaving 5 and 6
                        // empty.
                        particlePools[i + 7] = new ParticleEffectPool(effect, 1, 5);
                    }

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
                            // The offset of 10 skips row 9, so vs atlas num3 becomes row 12.
                            numberRegions[(i + 10)][j] = new TextureRegion(atlas.createSprite("" + j));
                            numberRegions[(i + 10)][j].getTexture().setFilter(
                                    Texture.TextureFilter.Linear, Texture.TextureFilter.Linear
                            );
                        }
                    }

                    atlas = assetManager.get("res/ui.pack", TextureAtlas.class);

                    // These names come from ui.pack, not from the vs atlases, even where they
                    // match vs sprite prefixes.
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

                    for (int i = 0; i < buttonFrames.length; i++) {
                        if (buttonFrames[i] == null) continue;
                        buttonFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    // menuRegions has eight slots and all eight are assigned, so the null check
                    // never skips a slot.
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

                    // Sprites w1..w6 from ui.pack, distinct from titleFrames, which reads w1..w9
                    // from vsw.pack.
                    labelFrames = new TextureRegion[6];
                    for (int i = 0; i < labelFrames.length; i++) {
                        labelFrames[i] = new TextureRegion(atlas.createSprite("w" + (i + 1)));
                        labelFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    tileFrames = new TextureRegion[7];
                    for (int i = 0; i < tileFrames.length; i++) {
                        // These "h" sprites come from ui.pack. They are distinct from avatarFrames,
                        // which uses the same names in vsh.pack.
                        tileFrames[i] = new TextureRegion(atlas.createSprite("h" + (i + 1)));
                        tileFrames[i].getTexture().setFilter(
                                TextureFilter.Linear, TextureFilter.Linear
                        );
                    }

                    // The first two g sprites of ui.pack, separate from nationFrames in vsg.pack.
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

              // The skin is built only after font is set above, because every style uses it. Skin
              // stores styles by type and name, so "default" can serve Label, ScrollPane and
              // TextField at once.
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

            // All drawables are null, so scroll panes get no background, bars or knobs.
            ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle(null, null, null, null, null );
            skin.add("default", scrollPaneStyle);

            // Black text in the shared font with no cursor, selection or background drawable.
            TextField.TextFieldStyle textField = new TextField.TextFieldStyle(font, Color.BLACK, null, null, null);
            skin.add("default", textField);

                    // Looping is set here, but playback starts only through playMusic.
                    bgMusic = assetManager.get("res/sound/back.mp3",Music.class);
                    bgMusic.setLooping(true);

                    // Thirty-three slots, with 0..2 left null. The SOUND_ constants and the
                    // literal indices below must agree with playSound callers.
                    sounds = new Sound[33];
                    sounds[SOUND_CLUCK] =  assetManager.get("res/sound/com.mp3",Sound.class);

                    sounds[SOUND_GAMEOVER1] = assetManager.get("res/sound/gameover.mp3",Sound.class);
                    sounds[5] = assetManager.get("res/sound/gz1.mp3",Sound.class);
                    sounds[SOUND_YH] = assetManager.get("res/sound/yh1.mp3",Sound.class);
                    sounds[SOUND_YH + 1] = assetManager.get("res/sound/yh2.mp3",Sound.class);
                    sounds[SOUND_YH + 2] = assetManager.get("res/sound/yh3.mp3",Sound.class);
                    for (int i = 0; i < 15; i++) {
                        // i from 0 to 14 lands at 9..23, so 7.mp3 ends up at index 15.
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

                    // Constructed only after every main asset is in place.
                    new Tables();
                }

                // Runs in both modes, because the stage atlases are queued on every loadAssets
                // call.
                loadTextures();
                assetsLoaded = true;
            }
        }
    }
	/**
	 * Menu and list state for notices, area tabs and star slots, holding only the defaults shown
	 * here.
	 */
	public static float noticeTimer = 10F;
	public static int areaTab = 0;
	public static int listTab = 0;
	public static int starSlot = 0;

	public static TextureRegion[][] starPackFrames;
	public static TextureRegion[] bFrames;
	public static TextureRegion[] levelFrames;
	public static TextureRegion[] eFrames;
	public static TextureRegion[] fFrames;
	public static TextureRegion[] mFrames;
	/**
	 * Four flags indexed by areaTab * 2 + listTab, read by refreshRankList.
	 */
	public static int[] rankListFlags = new int[4];
	public static int serverReply;
	/**
	 * Starts the looping track only when GameData.soundOn is set and bgMusic exists, that is,
	 * after finishLoading(true).
	 */
	public static void playMusic() {
		if(GameData.soundOn) {
			if (bgMusic != null)
				bgMusic.play();
		}
	}
	/**
	 * Each music call is guarded because bgMusic is null until the main load finishes.
	 */
	public static void pauseMusic() {
		if(bgMusic != null)
		bgMusic.pause();
	}
	public static void stopMusic() {
		if(bgMusic != null)
		bgMusic.stop();
	}
	/**
	 * Stops every playing instance of sounds[4], and only while GameData.musicOn is set.
	 */
	public static void stopEffect() {
		if(GameData.musicOn)
		sounds[SOUND_GAMEOVER1].stop();
	}

	/** 敏感词: names, signatures and chat containing one of these are refused. */
	public static String[] keywords = {"傻逼", "操你", "fuck", "shit", "外挂", "代充", "加QQ", "加微信"};

	/**
	 * Plain String.indexOf matching, so a keyword anywhere in the text counts, matching is
	 * case-sensitive, and null gives false.
	 */
	public static boolean containsKeyword(String string) {
		if(string != null)
			for (int i = 0; i < keywords.length; i++) {
				if (string.indexOf(keywords[i]) >= 0)
					return true;
			}
		return false;
	}

	/**
	 * Posts an IconLoader to the render thread and returns at once.
	 */
	public static void runOnMainThread() {
		Gdx.app.postRunnable(new IconLoader());
	}
	public static void refreshRankList() {
		// The flag index is areaTab * 2 + listTab, so listTab is expected to be 0 or 1.
		// For example, areaTab 1 and listTab 1 read rankListFlags[3]. Values that give an
		// index outside 0..3 throw, because rankListFlags has four slots.
		if (rankListFlags[areaTab * 2 + listTab] == 0) {
			MainGame.api.requestRankList(areaTab * 2 + listTab);
		} else {
			GameAssets.serverReply = 10;
		}
	}
	
	/**
	 * Clears the five task totals. flushTasks does not clear them, so call this after a flush or
	 * the same totals are sent again.
	 */
	public static void resetTaskCounts() {
		for (int i=0; i< counts.length; i++) {
			counts[i] = 0;
		}
	}
	
	/**
	 * Reports each positive total to GameData.base.changeTask as task group 0 with slot i; zero
	 * and negative totals are skipped.
	 */
	public static void flushTasks() {
		for (int i=0; i< counts.length; i++) {
			if (counts[i] > 0)
				GameData.base.changeTask(0, i, counts[i]);
		}
	}
	
	/**
	 * Slices the atlases queued on every loadAssets pass. It relies on assetManager.update having
	 * finished, and is called only from finishLoading after that point.
	 */
	private static void loadTextures() {
		atlas = assetManager.get("res/vs/vsb.pack", TextureAtlas.class);
		bFrames = new TextureRegion[7];
		for (int i = 0; i < bFrames.length; i++) {
			bFrames[i] = new TextureRegion(atlas.createSprite("b" + (i + 1)));
			bFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsd.pack", TextureAtlas.class);
		levelFrames = new TextureRegion[60];
		// Thirty pairs: dN goes to 2(N-1) and dNa to 2N-1.
		for (int i = 0; i < levelFrames.length / 2; i++) {
			levelFrames[i * 2] = new TextureRegion(atlas.createSprite("d"
					+ (i + 1)));
			levelFrames[i * 2].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
			levelFrames[i * 2 + 1] = new TextureRegion(
					atlas.createSprite("d" + (i + 1) + "a"));
			levelFrames[i * 2 + 1].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vse.pack", TextureAtlas.class);
		eFrames = new TextureRegion[4];
		for (int i = 0; i < eFrames.length; i++) {
			eFrames[i] = new TextureRegion(atlas.createSprite("e" + (i + 1)));
			eFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsf.pack", TextureAtlas.class);
		fFrames = new TextureRegion[14];
		// Slots 0..11 take f1..f12, and slots 12 and 13 take the variants f3a and f4a.
		for (int i = 0; i < fFrames.length; i++) {
			if (i == 12)
				fFrames[i] = new TextureRegion(atlas.createSprite("f3a"));
			else if (i == 13)
				fFrames[i] = new TextureRegion(atlas.createSprite("f4a"));
			else
				fFrames[i] = new TextureRegion(atlas.createSprite("f" + (i + 1)));
			fFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsm.pack", TextureAtlas.class);
		mFrames = new TextureRegion[9];
		for (int i = 0; i < mFrames.length; i++) {
			mFrames[i] = new TextureRegion(atlas.createSprite("m" + (i + 1)));
			mFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsq.pack", TextureAtlas.class);
		heroFrames = new TextureRegion[11];
		for (int i = 0; i < heroFrames.length; i++) {
			heroFrames[i] = new TextureRegion(atlas.createSprite("q" + (i + 1)));
			heroFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsr.pack", TextureAtlas.class);
		enemyFrames = new TextureRegion[60];
		for (int i = 0; i < enemyFrames.length; i++) {
			enemyFrames[i] = new TextureRegion(atlas.createSprite("r" + (i + 1)));
			enemyFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vss.pack", TextureAtlas.class);
		bulletFrames = new TextureRegion[32];
		for (int i = 0; i < bulletFrames.length; i++) {
			bulletFrames[i] = new TextureRegion(atlas.createSprite("s" + (i + 1)));
			bulletFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsv.pack", TextureAtlas.class);
		coinFrames = new TextureRegion[38];
		for (int i = 0; i < coinFrames.length; i++) {
			coinFrames[i] = new TextureRegion(atlas.createSprite("v" + (i + 1)));
			coinFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		atlas = assetManager.get("res/vs/vsy.pack", TextureAtlas.class);
		powerupFrames = new TextureRegion[4];
		for (int i = 0; i < powerupFrames.length; i++) {
			powerupFrames[i] = new TextureRegion(atlas.createSprite("y" + (i + 1)));
			powerupFrames[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
		
		// Five star packs of eleven regions each. Sprite names run t0..t10, so j is used directly
		// instead of j + 1.
		starPackFrames = new TextureRegion[5][11];
		for (int i = 0; i < 5; i++) {
			atlas = assetManager.get("res/star/star" + (i+ 1) +".pack", TextureAtlas.class);
			for (int j = 0; j < starPackFrames[0].length; j++) {
				starPackFrames[i][j] = new TextureRegion(
						atlas.createSprite("t" + j));
				starPackFrames[i][j].getTexture().setFilter(TextureFilter.Linear,
						TextureFilter.Linear);
			}
		}
		
		// Taken only when the extra pack was queued; hasExtraPack must match its value at
		// loadAssets time.
		if (hasExtraPack) {
			atlas = assetManager.get("res/vs/vsp.pack", TextureAtlas.class);
			menuFrames = new TextureRegion[16];
			for (int i = 0; i < menuFrames.length; i++) {
				menuFrames[i] = new TextureRegion(atlas.createSprite("p"
						+ (i + 1)));
				menuFrames[i].getTexture().setFilter(TextureFilter.Linear,
						TextureFilter.Linear);
			}
		}
	}
}
