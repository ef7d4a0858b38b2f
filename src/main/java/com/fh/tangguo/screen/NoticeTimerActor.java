/*
 * Draws tRegions[0] at the origin each frame and uses that frame's delta time to count down a
 * static timer that periodically sends GameAssets.message as a chat request.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;

final class NoticeTimerActor extends Actor {
    final GameScreen screen;

    NoticeTimerActor(GameScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.scenes.scene2d.Actor
    public final void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        batch.draw(GameAssets.tRegions[0], 0.0f, 0.0f);
        // Posts the message again every 10 seconds
        GameAssets.noticeTimer -= Gdx.graphics.getDeltaTime();
        // The timer is static, so the countdown carries over between instances. It is reset to 10
        // rather than increased by 10, so overshoot is dropped: 0.01 minus a 0.016 delta gives
        // -0.006, then 10.
        if (GameAssets.noticeTimer <= 0.0f) {
            GameAssets.noticeTimer = 10.0f;
            MainGame.api.requestChat(GameAssets.message, null);
        }
    }
}
