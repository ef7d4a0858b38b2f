/*
 * Scene2d actor for one entry of GameData.mailList, shown by a GameScreen. The constructor copies
 * the title, content and attachment array of the entry at its position, so the list must hold that
 * index at construction time. Each draw paints the background, an outlined title, the content, the
 * attachment icons with counts and a claim button. While unselected, that button pulses. A
 * MailItemListener turns a tap on the button into a popup on the screen.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.bean.BeanMail;
import com.fh.tangguo.screen.GameScreen;

public final class MailItem extends Actor {
    boolean shrinking;
    boolean selected;
    /**
     * Index into GameData.mailList; it also decides whether the separator above the item is drawn.
     */
    int position;
    /**
     * Flat pairs of frame index and amount, read two at a time in draw.
     */
    int[] attachments;
    /**
     * Scale of the unselected button; draw moves it between 1.0 and about 1.2 by 0.01 per frame,
     * with shrinking giving the direction.
     */
    float pulse = 1.0F;
    GameScreen screen;
    String title = "";
    String content = "";

    public MailItem(GameScreen screen, int index) {
        this.screen = screen;
        this.position = index;
        this.title = ((BeanMail) GameData.mailList.get(this.position)).name;
        this.content = ((BeanMail) GameData.mailList.get(this.position)).con;
        this.attachments = ((BeanMail) GameData.mailList.get(this.position)).addNum;
        setSize(420.0F, 110.0F);
        addListener(new MailItemListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // With an empty mail list nothing is drawn, although the actor stays on the stage.
        if (GameData.mailList.size > 0) {
            batch.setColor(Color.WHITE);
            // Every item except the first gets a separator image along its top edge.
            if (this.position != 0) {
                batch.draw(GameAssets.powerupFrames[0], getX() + 17.0F, getY() + 109.0F);
            }
            batch.draw(GameAssets.powerupFrames[1], getX(), getY() + 5.0F);
            String str = this.title;
            // Title drawn with an outline: four offset copies, then the white text on top
            GameAssets.font.setColor(0.61960787F, 0.36078432F, 0.10980392F, 1.0F);
            GameAssets.font.draw(batch, str, (int) getX() - 1 + 95, (int) getY() + 90);
            GameAssets.font.draw(batch, str, (int) getX() + 1 + 95, (int) getY() + 90);
            GameAssets.font.draw(batch, str, (int) getX() + 95, (int) getY() - 1 + 90);
            GameAssets.font.draw(batch, str, (int) getX() + 95, (int) getY() + 1 + 90);
            GameAssets.font.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            GameAssets.font.draw(batch, str, (int) getX() + 95, (int) getY() + 90);
            GameAssets.font.setColor(0.61960787F, 0.36078432F, 0.10980392F, 1.0F);
            GameAssets.font.draw(batch, this.content, (int) getX() + 95, (int) getY() + 60);
            // An odd trailing element is skipped. For example, {3,5,7,2} draws frame 3 with "X5"
            // at x+100 and frame 7 with "X2" at x+150.
            for (int i = 0; i < this.attachments.length / 2; i++) {
                batch.draw(GameAssets.fFrames[this.attachments[i * 2]], i * 50 + (getX() + 100.0F), 5.0F + getY(), 30.0F, 30.0F);
                GameAssets.font.draw(batch, "X" + this.attachments[(i * 2) + 1], (int) getX() + 130 + (i * 50), (int) getY() + 22);
            }
            if (this.selected) {
                batch.draw(GameAssets.powerupFrames[3], getX() + 330.0F, getY() + 28.0F);
            } else {
                // The unselected button is scaled around its own centre, so the pulse grows evenly
                // in every direction.
                batch.draw(GameAssets.powerupFrames[2], 330.0F + getX(), 28.0F + getY(), GameAssets.powerupFrames[2].getRegionWidth() / 2, GameAssets.powerupFrames[2].getRegionHeight() / 2, GameAssets.powerupFrames[2].getRegionWidth(), GameAssets.powerupFrames[2].getRegionHeight(), this.pulse, this.pulse, 0.0F);
            }
            // Rising from 1.0 at 0.01 per draw takes about twenty draws to pass 1.2; the direction
            // then flips and it shrinks back.
            if (this.shrinking) {
                if (this.pulse > 1.0F) {
                    this.pulse -= 0.01F;
                } else {
                    this.shrinking = false;
                }
            } else if (this.pulse < 1.2) {
                this.pulse += 0.01F;
            } else {
                this.shrinking = true;
            }
        }
    }
}
