/*
 * Draws a player's profile card from a BeanBase and slides it into place when it is created. The
 * type decides both the entry motion and the backdrop. Every drawn element is placed relative to
 * the actor's current x/y, so the whole card moves with the slide. Shared GameAssets state (font
 * colour, areaTab, a mutable bar region) affects how the card is drawn.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.bean.BeanBase;
import com.fh.tangguo.data.Tables;

public final class PlayerCard extends Actor {

    BeanBase bean;
    int type;
    public PlayerCard(BeanBase bean, int x, int y, int type) {
        this.bean = bean;
        this.type = type;
        setPosition(x, y);
        // Type 0 slides to x 6 at its current height. Types 1 and 3 bounce to (6, 550), and types
        // 2 and 4 bounce to (6, 140), each over 0.2 s.
        if(this.type == 0) {
            addAction(Actions.moveTo(6, getY(), .2f));
        } else if(this.type == 1 || this.type == 3) {
            addAction(Actions.moveTo(6, 550, .2f, Interpolation.bounce));
        } else if(this.type == 2 || this.type == 4) {
            addAction(Actions.moveTo(6, 140, .2f, Interpolation.bounce));
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if(type == 1) {
            // The backdrop follows the card. At rest (y 550) it starts at maxHeight/2 and covers
            // the upper half. Type 2 does the same from y 0 over the lower half.
            batch.draw(GameAssets.bulletFrames[12], 0, getY() + GameAssets.maxHeight / 2 - 550, GameAssets.screenWidth, GameAssets.maxHeight / 2);
        } else if(type == 2) {
            batch.draw(GameAssets.bulletFrames[13], 0, getY() - 140, GameAssets.screenWidth, GameAssets.maxHeight / 2);
        }
        batch.draw(GameAssets.cardFrames[0], getX() + 24, getY());
        batch.draw(GameAssets.findRegion(bean.iconName), getX() + 35, getY() + 35);
        batch.draw(GameAssets.trailFrames[4], getX() + 33, getY() + 33);
        if(bean.vip > 0) {
            // Each VIP level steps three frames: vip 1 gives frame 8, 2 gives 11, and 3 gives 14.
            batch.draw(GameAssets.coinFrames[(bean.vip - 1) * 3 + 8], getX() + 85, getY() + 85);
        }
        // Assumes sex is 0 or 1, selecting aRegions 14 or 15.
        batch.draw(GameAssets.aRegions[14 + bean.sex], getX() + 115, getY() + 70);
        if(bean.vip > 2) {
            // Setting the colour on the shared font also affects later text, so white is set again
            // before the sign is drawn.
            GameAssets.font.setColor(Color.RED);
        } else {
            GameAssets.font.setColor(Color.GRAY);
        }
        GameAssets.font.draw(batch, bean.name, getX() + 135, getY() + 90);

        batch.draw(GameAssets.aRegions[11], getX() + 108, getY() + 38);

        GameAssets.font.setColor(Color.WHITE);
        GameAssets.font.draw(batch, bean.sign, getX() + 118, getY() + 58);

        batch.draw(GameAssets.levelFrames[bean.lv * 2], getX() + 280, getY() + 38);

        batch.draw(GameAssets.aRegions[12], getX() + 350, getY() + 53);
        // The region is shared through GameAssets, so this width stays set until the next draw.
        // exp 50 gives 50*80/100 = 40 px.
        GameAssets.aRegions[13].setRegionWidth(bean.exp * 80 / 100);
        batch.draw(GameAssets.aRegions[13], getX() + 350, getY() + 53);

        GameAssets.drawNumber(batch, 21, (int) getX() + 394, (int) getY() + 49, bean.exp, 1);
        batch.draw(GameAssets.tRegions[49], getX() + 394, getY() + 49);

        batch.draw(GameAssets.nationFrames[bean.nation * 2], getX() + 40, getY() + 10);
        // With areaTab 0 the second nation frame is shown; otherwise the province frame is
        // shown.
        if(GameAssets.areaTab == 0) {
            batch.draw(GameAssets.nationFrames[bean.nation * 2 + 1], getX() + 65, getY() + 10);
        } else {
            batch.draw(GameAssets.provinceFrames[bean.prov * 2], getX() + 65, getY() + 10);
        }

        // One icon per honour slot, 20 px apart. The even frame is used when roleTable says the
        // slot's value is reached, and the odd frame otherwise.
        for(int i = 0; i < bean.honour.length; i ++) {
            batch.draw(GameAssets.enemyFrames[i * 2 + (Tables.instance.roleTable.isAtLeast(i, bean.honour[i]) ? 0 : 1)], getX() + 140 + i * 20, getY() + 5);
        }
    }

}
