/*
 * Runnable that shows popup 1 on the given screen each time it runs, with no condition.
 */
package com.fh.tangguo.screen;

/**
 * 弹窗提示
 */
final class RefreshTask implements Runnable {
    final GameScreen screen;

    RefreshTask(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.showPopup(1);

    }
}
