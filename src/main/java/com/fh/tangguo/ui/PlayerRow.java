/*
 * Scene2d actor for one row of a player ranking list, built from a BeanBase. The constructor turns
 * the player's 1-based rank into a 0-based index and picks a scale and shift for the rank digits.
 * Draw then paints the background, a medal or rank number, the nation or province flag, icon, VIP
 * badge, name, sign, fifteen honour badges, the level, an experience bar and the score.
 * PlayerRowListener sets the pressed fields that enlarge the background while the row is held.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.screen.GameScreen;

public final class PlayerRow extends Actor {
    boolean pressed;
    /**
     * Rank passed in by the caller; draw falls back to it when the player's own rank is not
     * positive, and the listener stores it as the selected index.
     */
    int defaultRank;
    /**
     * Scale for the rank digits, set once from how many digits the rank has.
     */
    float scaleFactor = 1.0F;
    float pressScale = 1.0F;
    float scaleY = 1.0F;
    int rankIndex;
    /**
     * Leftward shift that keeps smaller digits near the centre of the rank cell.
     */
    int rankOffset = 0;
    int cellWidth = 66;
    int paddingX = 10;
    GameScreen screen;
    BeanBase player;

    public PlayerRow(int rank, GameScreen screen, BeanBase playerData) {
        // The bean is initialised before its rank is read below.
        playerData.init();
        this.defaultRank = rank;
        this.screen = screen;
        this.player = playerData;
        this.player.init();
        this.rankIndex = this.player.rank - 1;
        setSize(GameAssets.screenWidth, 90.0F);
        addListener(new PlayerRowListener(this));
        // Longer rank numbers are drawn smaller and shifted to stay centred
        if (this.rankIndex < 9) {
            this.scaleFactor = 1.0F;
            this.rankOffset = 0;
        } else if (this.rankIndex < 99) {
            this.scaleFactor = 0.8F;
            this.rankOffset = 3;
        } else if (this.rankIndex < 999) {
            this.scaleFactor = 0.55F;
            this.rankOffset = 7;
        } else if (this.rankIndex < 9999) {
            this.scaleFactor = 0.42F;
            this.rankOffset = 7;
        } else if (this.rankIndex < 99999) {
            this.scaleFactor = 0.31F;
            this.rankOffset = 9;
        } else if (this.rankIndex < 999999) {
            this.scaleFactor = 0.27F;
            this.rankOffset = 10;
        } else {
            this.scaleFactor = 0.23F;
            this.rankOffset = 12;
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The player's own row, with the uid equal to GameData.base.uid, uses background 2 and
        // every other row uses background 1.
        TextureRegion bg = GameAssets.aRegions[this.player.uid.equals(GameData.base.uid) ? 2 : 1];
        float xPos = getX();
        batch.draw(bg, this.paddingX + xPos, getY(), GameAssets.aRegions[this.pressed ? 2 : 1].getRegionWidth() / 2, GameAssets.aRegions[this.pressed ? 2 : 1].getRegionHeight() / 2, GameAssets.aRegions[this.pressed ? 2 : 1].getRegionWidth(), GameAssets.aRegions[this.pressed ? 2 : 1].getRegionHeight(), this.pressScale, this.scaleY, 0.0F);
        // The top three ranks show medal images 23 to 25 instead of digits. A non-positive rank
        // makes rankIndex negative; it is then replaced by defaultRank for good, because the field
        // itself is overwritten.
        if (this.rankIndex < 3) {
            if (this.rankIndex < 0) {
                this.rankIndex = this.defaultRank;
            }
            batch.draw(GameAssets.aRegions[this.rankIndex + 23], (this.paddingX + getX() + (this.cellWidth / 2)) - (GameAssets.aRegions[this.rankIndex + 23].getRegionWidth() / 2), getY() + 28.0F);
        } else {
            GameAssets.drawScaledNumber(batch, 20, (int) getX() + this.paddingX + (this.cellWidth / 2) - this.rankOffset, (int) getY() + 30, this.rankIndex + 1, 2, this.scaleFactor);
        }
        // Each nation owns two consecutive frames: the even one is drawn at the left and the odd
        // one is used below on tab 0.
        batch.draw(GameAssets.nationFrames[this.player.nation * 2], (this.paddingX + getX() + (this.cellWidth / 2)) - 30.0F, getY() + 10.0F);
        // On areaTab 0 the second nation frame is shown; on other tabs the province frame is
        // shown. Both are centred using the province frame's width.
        if (GameAssets.areaTab == 0) {
            batch.draw(GameAssets.nationFrames[(this.player.nation * 2) + 1], (this.paddingX + getX() + (this.cellWidth / 2)) + 9.0F - (GameAssets.provinceFrames[this.player.prov * 2].getRegionWidth() / 2), getY() + 10.0F);
        } else {
            batch.draw(GameAssets.provinceFrames[this.player.prov * 2], (this.paddingX + getX() + (this.cellWidth / 2)) + 9.0F - (GameAssets.provinceFrames[this.player.prov * 2].getRegionWidth() / 2), getY() + 10.0F);
        }
        TextureRegion iconRegion = GameAssets.findRegion(this.player.iconName);
        batch.draw(iconRegion, (this.paddingX + getX() + this.cellWidth) - 2.0F, getY() + 8.0F);
        batch.draw(GameAssets.trailFrames[4], (this.paddingX + getX() + this.cellWidth) - 4.0F, getY() + 6.0F);
        // Each VIP level steps three frames from frame 8, so VIP 1 uses frame 8 and VIP 2 uses
        // frame 11.
        if (this.player.vip > 0) {
            batch.draw(GameAssets.coinFrames[(this.player.vip - 1) * 3 + 8], (this.paddingX + getX() + this.cellWidth + 50), getY() + 10.0F + 50.0F);
        }
        batch.draw(GameAssets.aRegions[this.player.sex + 14], (this.paddingX + getX() + this.cellWidth + 70), getY() + 48.0F);
        batch.draw(GameAssets.aRegions[11], (this.paddingX + getX() + this.cellWidth + 70), getY() + 21.0F);
        if (this.player.vip > 2) {
            GameAssets.font.setColor(Color.RED);
        } else {
            GameAssets.font.setColor(Color.GRAY);
        }
        GameAssets.font.draw(batch, this.player.name, this.paddingX + getX() + this.cellWidth + 88, getY() + 70.0F);
        GameAssets.font.setColor(Color.WHITE);
        GameAssets.font.draw(batch, this.player.sign, this.paddingX + getX() + this.cellWidth + 75, getY() + 43.0F);
        // Each of the fifteen honours uses frames 2i and 2i+1: the even one when
        // roleTable.isAtLeast holds for the player's value and the odd one otherwise. The badges
        // are spaced 20 pixels apart.
        for (int i = 0; i < 15; i++) {
            batch.draw(GameAssets.enemyFrames[((Tables.instance.roleTable.isAtLeast(i, this.player.honour[i]) ? 0 : 1) + (i * 2))], this.paddingX + getX() + this.cellWidth + 65 + (i * 20), getY() + 1.0F);
        }
        batch.draw(GameAssets.levelFrames[(this.player.lv * 2) + 1], this.paddingX + getX() + this.cellWidth + 225, getY() + 47.0F);
        batch.draw(GameAssets.aRegions[12], this.paddingX + getX() + this.cellWidth + 266, getY() + 47.0F);
        // The bar treats exp as a percentage of 80 pixels, so exp 50 gives 40 pixels. This changes
        // the shared region aRegions[13], so later users of that region see the last width set.
        GameAssets.aRegions[13].setRegionWidth((this.player.exp * 80) / 100);
        batch.draw(GameAssets.aRegions[13], this.paddingX + getX() + this.cellWidth + 266, getY() + 47.0F);
        // Single-digit experience values are moved 10 pixels left, as is the image drawn after
        // them.
        GameAssets.drawNumber(batch, 21, (int) getX() + this.paddingX + this.cellWidth + 315 - (this.player.exp < 10 ? 10 : 0), (int) getY() + 43, this.player.exp, 1);
        batch.draw(GameAssets.tRegions[49], (getX() + this.paddingX + this.cellWidth + 315) - (this.player.exp < 10 ? 10 : 0), getY() + 43.0F);
        batch.draw(GameAssets.aRegions[16], this.paddingX + getX() + this.cellWidth + 225, getY() + 21.0F);
        GameAssets.drawNumber(batch, 19, (int) getX() + this.paddingX + this.cellWidth + 277, (int) getY() + 21, this.player.score, 0);
    }
}
