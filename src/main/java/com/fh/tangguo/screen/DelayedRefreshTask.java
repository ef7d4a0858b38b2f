/*
 * Runnable that shows popup 2 on the given screen, but only if GameData.vibrateOn is set when it
 * runs.
 */
package com.fh.tangguo.screen;

import com.fh.tangguo.assets.GameData;

/**
 * 开关开启时弹窗提示
 */
final class DelayedRefreshTask implements Runnable {
    final GameScreen screen;

    DelayedRefreshTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (GameData.vibrateOn) screen.showPopup(2);
    }
}
