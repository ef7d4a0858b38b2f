/*
 * Actor for the popup shown after the daily VIP reward is claimed. Each draw covers the design
 * area with the logo region, draws a tip box at the actor's position, then lays out an icon, label
 * background and count for each reward listed for the player's VIP level.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

final class VipRewardView extends Actor {
    final GameScreen owner;

    VipRewardView(GameScreen screen) {
        owner = screen;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        for (int i = 0; i < 2; i++) {
            batch.draw(GameAssets.logoRegion, 0.0f, 0.0f, GameAssets.designWidth, GameAssets.designHeight);
        }
        GameScreen.drawTipBox(batch, getX(), getY(), "领取VIP每日奖励成功");
        String[] rewards = Tables.instance.rewardTable.getItems(GameData.base.vip);
        for (int i = 0; i < rewards.length; i++) {
            // Each entry is read as "frameIndex,count"; a missing or non-numeric field throws
            // during drawing.
            String[] split = rewards[i].split(",");
            // more than four rewards are drawn with smaller, scaled icons
            if (rewards.length > 4) {
                // Columns step 73 from x+52, so a fifth reward starts at x+344.
                batch.draw(GameAssets.fFrames[Integer.parseInt(split[0])], (i * 73) + (getX() + 50.0f + 2.0f), 67.0f + (170.0f + getY()), 70.0f, 70.0f);
                batch.draw(GameAssets.fFrames[8], (i * 73) + (getX() + 50.0f + 2.0f), 38.0f + (170.0f + getY()), 72.0f, 25.0f);
                GameAssets.drawNumber(batch, 13, (i * 73) + ((((int) getX()) + 50) + 39), ((int) getY()) + 170 + 38, Integer.parseInt(split[1]), 2);
            } else {
                // Columns step 93 from x+51, so four rewards start at x+51, 144, 237 and 330.
                batch.draw(GameAssets.fFrames[Integer.parseInt(split[0])], ((getX() + 25.0f) + 3.0f) + 23.0f + (i * 93), 67.0f + (170.0f + getY()));
                batch.draw(GameAssets.fFrames[8], ((getX() + 25.0f) + 3.0f) + 23.0f + (i * 93), 38.0f + (170.0f + getY()));
                GameAssets.drawNumber(batch, 13, (i * 93) + ((((int) getX()) + 25) + 3) + 65, ((int) getY()) + 170 + 40, Integer.parseInt(split[1]), 2);
            }
        }
    }
}
