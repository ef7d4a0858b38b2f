/*
 * Draws a shop as a vertical list of rows whose prices and costs come from shopTable. Each row has
 * an icon, a price label, a buy button and a cost. ShopListListener writes selected and scale on
 * touch down and resets them on touch up. Draw enlarges only the selected row's button and cost
 * number. The row offsets here and the hit boxes in the listener depend on each other.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.data.Tables;

/**
 * Purchase list. mode 0 shows 4 rows from shopTable rows 4-7, mode 1 shows 5 item rows from rows
 * 8-12, and mode 2 shows 5 rows from rows 13-17. Row pitch is 106 px in modes 0 and 2 and 90 px in
 * mode 1.
 */
public final class ShopList extends Actor {

    int count = 3;
    int [] thresholds = {20000, 60000, 180000, 500000};
    /**
     * Set to 1.1 while a row is pressed and back to 1.0 on release.
     */
    float scale = 1.0F;
    int mode;
    /**
     * Holds the pressed row index. -1 means none, and touchUp then places no order.
     */
    int selected = -1;

    public ShopList(int mode) {
        scale = 1.0F;
        this.mode = mode;
        setSize(GameAssets.screenWidth - 20, GameAssets.screenHeight);
        // The list starts 85 px above its parent's origin. All row offsets below are added to this
        // y.
        setY(85.0F);
        addListener(new ShopListListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        if(mode == 0) {
            for(int i = 0; i < 4; i ++) {
                // Rows step down 106 px. Row 0's icon is at y+315, and row 3's is at y+315-318 =
                // y-3.
                batch.draw(GameAssets.menuFrames[9 + i], getX(), getY() + 315 - i * 106);
                batch.draw(GameAssets.menuFrames[8], getX() + 140, getY() + 345 - i * 106);
                GameAssets.drawNumber(batch, 17, (int)getX() + 160, (int)getY() + 345 - i * 106, Tables.instance.shopTable.getValue(4 + i, 2), 0);
                // The buy button scales about its centre, so the 1.1 press effect grows it in
                // place.
                batch.draw(GameAssets.menuFrames[7], getX() + 292, getY() + 327 - i * 106, GameAssets.menuFrames[7].getRegionWidth() / 2,
                        GameAssets.menuFrames[7].getRegionHeight() / 2,
                        GameAssets.menuFrames[7].getRegionWidth(),
                        GameAssets.menuFrames[7].getRegionHeight(), selected == i ? scale : 1, selected == i ? scale : 1, 0.0F);
                GameAssets.drawScaledNumber(batch, 22, (int)getX() + 370, (int)getY() + 345 - i * 106, Tables.instance.shopTable.getValue(i + 4, 3), 2, selected == i ? scale : 1);
            }
        } else if(mode == 1) {
            for(int i = 0; i < 5; i ++) {
                // Column 1 of shopTable gives the item frame index.
                batch.draw(GameAssets.fFrames[Tables.instance.shopTable.getValue(i + 8, 1)], getX() + 10, getY() + 325 - i * 90);
                batch.draw(GameAssets.menuFrames[8], getX() + 108, getY() + 350 - i * 90);
                GameAssets.drawNumber(batch, 17, (int)getX() + 128, (int)getY() + 350 - i * 90, Tables.instance.shopTable.getValue(8 + i, 2), 0);
                batch.draw(GameAssets.menuFrames[6], getX() + 222, getY() + 337 - i * 90, GameAssets.menuFrames[6].getRegionWidth() / 2,
                        GameAssets.menuFrames[6].getRegionHeight() / 2,
                        GameAssets.menuFrames[6].getRegionWidth(),
                        GameAssets.menuFrames[6].getRegionHeight(), selected == i ? scale : 1, selected == i ? scale : 1, 0.0F);
                GameAssets.drawScaledNumber(batch, 22, (int)getX() + 305, (int)getY() + 355 - i * 90, Tables.instance.shopTable.getValue(i + 8, 3), 0, selected == i ? scale : 1);
            }
        } else if(mode == 2) {
            for(int i = 0; i < 5; i ++) {
                // The +235 shifts the five rows upward so the lowest one (i = 4) keeps its icon at
                // y+141.
                batch.draw(GameAssets.menuFrames[13], getX() + 10, getY() + 235 + 330 - i * 106);
                batch.draw(GameAssets.menuFrames[8], getX() + 78, getY() + 235 + 345 - i * 106);
                GameAssets.drawNumber(batch, 17, (int)getX() + 100, (int)getY() + 235 + 345 - i * 106, Tables.instance.shopTable.getValue(13 + i, 2), 0);
                batch.draw(GameAssets.menuFrames[7], getX() + 292, getY() + 235 + 327 - i * 106, GameAssets.menuFrames[7].getRegionWidth() / 2,
                        GameAssets.menuFrames[7].getRegionHeight() / 2,
                        GameAssets.menuFrames[7].getRegionWidth(),
                        GameAssets.menuFrames[7].getRegionHeight(), selected == i ? scale : 1, selected == i ? scale : 1, 0.0F);
                GameAssets.drawScaledNumber(batch, 22, (int)getX() + 370, (int)getY() + 235 + 345 - i * 106, Tables.instance.shopTable.getValue(i + 13, 3), 2, selected == i ? scale : 1);
            }
        }
    }
}
