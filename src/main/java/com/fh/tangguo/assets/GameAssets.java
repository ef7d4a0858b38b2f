package com.fh.tangguo.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.fh.tangguo.bean.BeanBase;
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
     * These arrays, like every uninitialised reference field here, stay null until assigned.
     * Rendering code must not read them before loading finishes.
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

    public static TextureRegion[] buttonFrames;
    public static TextureRegion[] listFrames;
    public static TextureRegion[] panelFrames;
    public static TextureRegion[] listHeaderFrames;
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
    public static BeanBase boss;
    public static byte[] heroData;

    /** 暂停背景纹理 */
    public static TextureRegion pauseBgTexture;
    public static String rankingText;
    /** 最高分 */
    public static int highScore;
    /** 剩余生命 */
    public static int hp;
    /** 语言代码 */
    public static String language;
    /** 版本文本 */
    public static String version;
    public static BeanBase hero;

    /** 界面缩放 X */
    public static float uiScaleX;
    /** 界面缩放 Y */
    public static float uiScaleY;
    /** 界面偏移 X */
    public static float uiOffsetX;
    /** 界面偏移 Y */
    public static float uiOffsetY;

    /**
     * These statics keep their values for the whole process, across screen changes. They go back
     * to these defaults only if they are reset explicitly.
     */
    public static int currentStage = 0;
    public static int currentLevel = 0;
    public static int selectedIndex = 0;
    public static int pendingScreen = 0;
    public static float speed = 10.0F;
    public static String message = "";
    /**
     * Both layers are built once when the class loads and are shared by every screen that touches
     * them.
     */
    public static SparkLayer primaryLayer = new SparkLayer();
    public static SparkLayer secondaryLayer = new SparkLayer();
    /**
     * Starts at -1, which is never a valid array index. Using it to index an array before a real
     * selection is stored throws.
     */
    public static int selectedItem = -1;
    public static int comboCount = 0;
    public static int maxCombo = 0;
    public static int stars = 0;
    /**
     * Nine fixed prices set when the class loads. The array itself is shared and mutable, so
     * writing to an element changes the price for every reader, and any index outside 0..8 throws.
     */
    public static int[] prices = {30, 68, 118, 225, 500, 500, 225, 225, 225};
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean paused = false;
    public static boolean firstLaunch = true;

    // ---- 屏幕与布局尺寸 ----
    public static int screenWidth = 480;
    public static int screenHeight = 800;
    public static int viewportWidth = 480;
    public static int viewportHeight = 800;
    public static int worldHeight = 800;
    public static int tileSize = 48;
    public static int gridColumns = 10;
    public static int gridStartX = 0;
    public static int gridRows = 10;
    public static int gemTypes = 6;
    public static int gridStartY = 0;
    public static int boardLeft = 107;
    public static int boardTop = 115;
    public static int scrollX = 0;
    public static int scrollY = 0;
    public static int boardWidth = 515;
    public static int boardHeight = 515;
    public static int moveCount = 0;
    public static boolean gameOver = false;

    /**
     * Twelve slots that all start as null. Reading a slot before a pool is stored there yields
     * null, not an empty pool.
     */
    public static ParticleEffectPool[] particlePools = new ParticleEffectPool[12];
    /** 动态纹理区域缓存 */
    public static Hashtable regionCache = new Hashtable<>();
    /**
     * Four counters that start at zero. Their length is fixed here, so any index past 3 throws.
     */
    public static int[] itemCounts = new int[4];
    /**
     * Five counters that start at zero. Any index past 4 throws.
     */
    public static int[] boosterCounts = new int[5];
}
